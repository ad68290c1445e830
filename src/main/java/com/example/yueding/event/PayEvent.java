/*
 * Empty final class; an instance conveys nothing beyond its type.
 */
package com.example.yueding.event;

public final class PayEvent {
}
