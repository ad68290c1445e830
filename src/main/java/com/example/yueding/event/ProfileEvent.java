/*
 * Stateless final class with no members; its type is the signal.
 */
package com.example.yueding.event;

public final class ProfileEvent {
}
