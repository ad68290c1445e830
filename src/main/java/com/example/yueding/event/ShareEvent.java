/*
 * Final class with no state, used purely as a typed signal.
 */
package com.example.yueding.event;

public final class ShareEvent {
}
