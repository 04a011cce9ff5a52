package com.elvovex.lib.boot.screenshot;

/**
 * A listener for screen events.
 */
public interface DisplayListener {

    /**
     * Is called when the window display has been resized.
     */
    void onSizeChanged(int width, int height);

    /**
     * Is called when the display is requested a new frame.
     * @param time the current time.
     */
    void onFrame(TimedSource time);
}
