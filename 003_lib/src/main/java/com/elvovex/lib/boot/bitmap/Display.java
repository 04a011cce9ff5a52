package com.elvovex.lib.boot.bitmap;

import com.elvovex.lib.boot.control.tool.layout.Page;
import com.elvovex.lib.boot.control.tool.layout.AbstractScreen;
import com.elvovex.lib.boot.control.tool.layout.display.Margins;
import com.elvovex.lib.boot.control.tool.layout.display.UniformScaling;
import com.elvovex.lib.boot.exception.GeneralException;

/**
 * The Display interface allows an environment to be addressed via a high-level abstraction.
 */
public interface Display {

	/**
	 * The setListener() allows to register for display change events by the use of a callback
	 * provided with this method.
	 */
	public void setListener(DisplayListener listener);

	/**
	 * The addBoundsListener() allows to register for display bounds change events by the use
	 * of a callback provided with this method.
	 */
	public void addBoundsListener(BoundsListener listener);
	
	/**
	 * The removeBoundsListener() allows to remove a previously registered bounds listener.
	 */
	public void removeBoundsListener(BoundsListener listener);
	
	
	/**
	 * Sets how images should be scaled on display.
	 */
	public void setScaling(UniformScaling scaling);
	
	/**
	 * The getWidth() method returns the current scaled display width.
	 */
	public int getWidth();

	/**
	 * The getHeight() method returns the current scaled display height.
	 */
	public int getHeight();

	/**
	 * The getViewport() method returns the currently valid area for output
	 * on this display.
	 */
	public Margins getViewport();
	
	/**
	 * The isVisible() method returns true if the end user can actually see something
	 * on this display.
	 */
	public boolean isVisible();
	
	
	/**
	 * The isReady() method returns true if the renderer can be taken into use.
	 */
	public boolean isReady();
	
	/**
	 * The getOffsetX() method returns an offset on the physical display that can
	 * be taken into account if it is not starting at (0,0).
	 */
	public int getOffsetX();
	
	/**
	 * The getOffsetY() method returns an offset on the physical display that can
	 * be taken into account if it is not starting at (0,0).
	 */
	public int getOffsetY();

	/**
	 * The getBaseWidth() method returns the display width regardless
	 * of scaling and layout.
	 */
	public int getBaseWidth();

	/**
	 * The getBaseHeight() method returns the display height regardless
	 * of scaling and layout.
	 */
	public int getBaseHeight();
	
	/**
	 * The getSourceViewport() method returns the currently valid area for output
	 * on this display regards to the true width and height. That is, the area
	 * that can be taken for input will make sense and map as usual.
	 */
	public Margins getSourceViewport();
	
	
	/**
	 * The isActive() method returns true if the display is active.
	 */
	public boolean isActive();


	/**
	 * The getScreenMode() method returns the screen mode put in place.
	 */
	public AbstractScreen getScreenMode();

	/**
	 * The isFullScreen() method returns true if the display is currently in
	 * full screen mode vs. window mode.
	 */
	public boolean isFullScreen();
	
	/**
	 * The isFullScreenSupported() method returns true if the platform supports
	 * running the display in full screen mode.
	 */
	public boolean isFullScreenSupported();
	
	/**
	 * The applyScreenMode() method will set or re-apply the current screen mode.
	 */
	public void applyScreenMode() throws GeneralException;
	
	/**
	 * Sets the Display to full screen mode. The mode will first be checked for availability
	 * and an exception is thrown if not available.
	 */
	public void setFullScreenMode(Page page)  throws GeneralException;


	/**
	 * The isWindowSupported() method returns true if the platform supports
	 * running the display in window mode.
	 */
	public boolean isWindowSupported();

	/**
	 * The isWindowResizable() method returns true if the window is resizable
	 * which is not always the case.
	 */
	public boolean isWindowResizable();
	
	/**
	 * Restores the display to 'windowed' mode (only if full screen was set beforehand).
	 */
	public void restoreWindow() throws GeneralException;

	/**
	 * Sets the windows size.
	 */
	public void setWindowSize(int width, int height) throws GeneralException;

	/**
	 * Sets the windows size and position on screen.
	 */
	public void setWindowBounds(int width, int height, int x, int y) throws GeneralException;


	/**
	 * The isRunning() method returns true if the user can actually see something
	 * on this display.
	 */
	public boolean isRunning();

	
	/**
	 * The drawPixels() method draws an array of pixels to the given location.
	 * The data[] array holds 4 bytes per pixel starting at offset, and row
	 * indicates how many pixels make up one row in data[].
	 */
	public void drawPixels(int x, int y, int width, int height, byte[] data, int offset, int row);
	
	
	/**
	 * The drawImage() method draws the given image to the given location.
	 */
	public void drawImage(int x, int y, int width, int height, Bitmap image);

}
