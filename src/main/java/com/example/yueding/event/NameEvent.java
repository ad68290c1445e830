package com.example.yueding.event;

public final class NameEvent {
    /**
     * Permission stored as passed; null and empty are allowed.
     */
    public String permission;

    public NameEvent(String permission) {
        this.permission = permission;
    }
}
