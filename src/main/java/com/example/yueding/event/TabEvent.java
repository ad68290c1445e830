/*
 * Empty final class; receivers can only react to its type.
 */
package com.example.yueding.event;

public final class TabEvent {
}
