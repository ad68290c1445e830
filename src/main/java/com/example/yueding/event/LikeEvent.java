/*
 * Marker class with no state; receivers tell it apart only by type.
 */
package com.example.yueding.event;

public final class LikeEvent {
}
