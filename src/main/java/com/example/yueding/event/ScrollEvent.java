/*
 * No fields or methods; an instance is a bare type signal.
 */
package com.example.yueding.event;

public final class ScrollEvent {
}
