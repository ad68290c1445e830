package com.example.yueding.event;

public final class NameEvent {
    /**
     * Name stored as passed; null and empty are allowed.
     */
    public String name;

    public NameEvent(String name) {
        this.name = name;
    }
}
