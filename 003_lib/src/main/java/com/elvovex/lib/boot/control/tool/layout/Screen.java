/*
 * Named screen with a pixel width and height, as held by a ScreenLayout.
 */
package com.elvovex.lib.boot.control.tool.layout;

public interface Screen {
    String getName();

    int getWidth();

    int getHeight();
}
