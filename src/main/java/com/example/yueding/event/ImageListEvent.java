/*
 * Holds a public image string list; no constructor sets it, so it starts null.
 */
package com.example.yueding.event;

import java.util.List;

public final class ImageListEvent {
    public List<String>  images;

}
