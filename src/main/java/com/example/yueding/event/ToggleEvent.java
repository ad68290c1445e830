/*
 * Fieldless marker class; an instance carries only its type information.
 */
package com.example.yueding.event;

public final class ToggleEvent {
}
