/*
 * Declares an empty interface with no members, usable only as a type.
 */
package com.example.yueding.home;

public interface HomeMarkerInterface {
}
