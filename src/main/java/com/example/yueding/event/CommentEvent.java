/*
 * Dataless final class; an instance signals by its type alone.
 */
package com.example.yueding.event;

public final class CommentEvent {
}
