/*
 * Stateless final class; its explicit no-argument constructor does nothing at all.
 */
package com.example.yueding.event;

public final class ExitEvent {public ExitEvent(){}}
