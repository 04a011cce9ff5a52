package com.elvovex.lib.boot.screenshot;

import com.elvovex.lib.boot.bitmap.DisplayListener;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.core.screenshot.config.Option;
import com.elvovex.lib.boot.core.screenshot.config.Scaling;
import com.elvovex.lib.codec.LocalizedException;

/**
 * A display used for all of its windows.
 */
public interface Display2 {

    /**
     * Sets the listener.
     */
    void setListener(DisplayListener listener);

    /**
     * Returns the opacity.
     */
    float getOpacity();

    /**
     * Sets the optional scaling applied to the physical window contents size.
     */
    void setScaling(Scaling scaling);



    /**
     * Gets the content width of the window with possible scaling applied.
     */
    int getWidth();

    /**
     * Returns the content height of the window with possible scaling applied.
     */
    int getHeight();


    /**
     * Copies the given window area into the raw pixel data.
     */
    void drawPixels(int x, int y, int width, int height, byte[] pixels, int pixelOffset, int pixelStride);

    /**
     * Copies the given window area into the image.
     */
    void drawImage(int x, int y, int width, int height, Bitmap image);



    /**
     * Returns the physical width of the actual window contents size.
     */
    int getPhysicalWidth();

    /**
     * Returns the physical height of the actual window contents size.
     */
    int getPhysicalHeight();


    /**
     * Returns the total screen width.
     */
    int getScreenWidth();

    /**
     * Returns the total screen height.
     */
    int getScreenHeight();



    /**
     * Returns the display mode in which the window is currently kept.
     */
    DisplayMode getCurrentMode();

    /**
     * Returns the display mode of the given name. Null is returned if
     * the requested mode does not exist in this display.
     */
    DisplayMode findMode(String name);

    /**
     * Returns the mode at the given index.
     */
    DisplayMode getMode(int index);

    /**
     * Returns the number of modes available for this display.
     */
    int getModeCount();

    /**
     * Returns true if the window is currently in full screen mode 
     * (fullscreen/undecorated), else false.
     */
    boolean isFullScreen();
    

    /**
     * Returns true if the container supports full-screen mode.
     */
    boolean supportsFullScreen();

    /**
     * Changes to full-screen mode (fullscreen/undecorated).
     */
    void enterFullScreen() throws LocalizedException;

    /**
     * Changes to full-screen mode using the given display mode.
     */
    void setFullScreen(DisplayMode mode) throws LocalizedException;



    /**
     * Return true if the container supports window mode.
     */
    boolean supportsWindowMode();
    
    /**
     * Returns true if the window size can be changed.
     */
    boolean supportsResize();
    
    /**
     * Exits the full-screen mode and restores the window to normal mode (with
     * same size it had before becoming full screen).
     */
    void restoreWindow() throws LocalizedException;
    
    /**
     * Returns true if the display is active, otherwise false.
     */
    boolean isActive();



    /**
     * Passes an option to the underlying platform-specific screen
     * implementation.
     */
    void setOption(Option option);
}
