/*
 * Describes a named display mode; findMode matches names exactly.
 */
package com.elvovex.lib.boot.screenshot;

/**
 * A display mode.
 */
public interface DisplayMode {

    String getName();

    int getWidth();

    int getHeight();
}
