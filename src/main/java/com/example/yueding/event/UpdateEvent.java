/*
 * Empty final class with no data; its type is the message.
 */
package com.example.yueding.event;

public final class UpdateEvent {
}
