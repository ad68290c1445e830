/*
 * Empty final class with no fields; only its type carries meaning.
 */
package com.example.yueding.event;

public final class BackPressEvent {
}
