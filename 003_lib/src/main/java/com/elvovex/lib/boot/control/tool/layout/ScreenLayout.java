/*
 * Indexed screens plus position, size, density and current screen; AbstractScreenLayout searches
 * them by name.
 */
package com.elvovex.lib.boot.control.tool.layout;

public interface ScreenLayout {
    float getDensity();

    int getX();

    int getY();

    int getWidth();

    int getHeight();

    Screen getCurrent();

    Screen find(String name);

    Screen get(int index);

    int size();
}
