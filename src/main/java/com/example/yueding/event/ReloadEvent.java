/*
 * Empty marker class holding no data beyond its own type.
 */
package com.example.yueding.event;

public final class ReloadEvent {
}
