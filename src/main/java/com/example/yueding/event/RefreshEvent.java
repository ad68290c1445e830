/*
 * Fieldless final class; only the type distinguishes this signal.
 */
package com.example.yueding.event;

public final class RefreshEvent {

}
