/*
 * Fieldless final class; its type alone is the whole message.
 */
package com.example.yueding.event;

public final class LogoutEvent {
}
