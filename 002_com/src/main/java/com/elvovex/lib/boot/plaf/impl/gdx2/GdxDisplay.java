package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.elvovex.lib.boot.plaf.impl.gdx.device.DisplayModeEntry;
import com.elvovex.lib.boot.plaf.impl.gdx.device.DisplayModeComparator;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.elvovex.lib.boot.app.draw.capture.Snapshot;
import com.elvovex.lib.boot.app.draw.render.context.Renderer;
import com.elvovex.lib.boot.bitmap.AbstractDisplay;
import com.elvovex.lib.boot.screenshot.DisplayMode;
import com.elvovex.lib.boot.app.screenshot.setup.DisplayListener;
import com.elvovex.lib.boot.app.screenshot.setup.DisplayOptions;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.plaf.impl.gdx.PlatformLibGDX;
import com.elvovex.lib.common.store.time.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class manages the display properties of the LibGDX implementation.  It manages drawing
 * the offscreen buffer to the screen and full screen capabilities etc.
 *
 */
public final class GdxDisplay extends AbstractDisplay {

	/**
	 * Index 0 always holds the display mode that was current at construction; other code reads it
	 * as the default.
	 */
	List displayModes;
	
    private DisplayModeEntry fullscreenMode;

    private PlatformLibGDX owner;

	// physical window size
	private int windowWidth;
    private int windowHeight;

	// displayed size...
	private int lastWidth;
	private int lastHeight;

	// lastly used scaling factor...
	private float scaleX;
    private float scaleY;

    private float dpi;
    private long dpiTime;
	
	/** Creates a new display based on the libGDX display modes. */
    public GdxDisplay(PlatformLibGDX owner, DisplayOptions options) {
        super(options);

        Graphics.DisplayMode[] sysModes;
        try {
            sysModes = Gdx.graphics.getDisplayModes();
        } catch (Exception e) {
            Log.warn("Error obtaining libGDX display modes.", e);
            // If the mode list cannot be read, only the current mode is kept.
            sysModes = new Graphics.DisplayMode[0];
        }
        displayModes = new ArrayList<>(sysModes.length+1);
        // The current mode goes in first and duplicates are skipped, using DisplayModeEntry.equals
        // by size only.
        displayModes.add(new DisplayModeEntry(this, Gdx.graphics.getDisplayMode()));
        for (int i = 0; i < sysModes.length; i++) {
            DisplayModeEntry mode = new DisplayModeEntry(this, sysModes[i]);
            if (!displayModes.contains(mode)) {
                displayModes.add(mode);
            }
        }

		fullscreenMode = null;

		// sort the available modes
		Collections.sort(displayModes, new DisplayModeComparator(this));

        this.owner = owner;
        this.dpi = 0;
        // Long.MIN_VALUE forces getOpacity to read the density on its first call.
        this.dpiTime = Long.MIN_VALUE;
    }

	// =========================================================================
	// ---- DISPLAY RESIZE ----
	
	/** Called when the window is resized. */
    public void onResize(int width, int height) {
        this.windowWidth = width;
        this.windowHeight = height;

        // new dimensions available
        this.lastWidth = 0;
        this.lastHeight = 0;

        Log.debug("Display window resized to " + width + "x" + height + ".");
    }

	// =========================================================================
	// ---- Display ----
	
	public void startFrame() {
		// prepare the renderer for the new frame
		Renderer.current.push();
	}
	
	/** Draws a frame using the given delta time since the last frame. */
	public void render(double delta) {
		// ensure that we have a valid context/renderer
		if (Renderer.current == null) {
			return;
		}

		// ensure we have valid size
	    if ((windowWidth <= 0) || (windowHeight <= 0)) {
	        // not even one window render yet
	        return;
        }

		// check for any size changes
		int width = getWidth();  // note: the drawing size may differ from the window size
		int height = getHeight();
		// Drawing size can differ from window size; e.g. 1280x720 drawn into a 2560x1440 window
		// gives scale 0.5.
		if ((width != lastWidth) || (height != lastHeight)) {
			// adjust stored size
            this.lastWidth = width;
            this.lastHeight = height;

            // adjust scale
            this.scaleX = (float)width / windowWidth;
			this.scaleY = (float)height / windowHeight;

			// adjust matrices notifying Renderer of physical sizes & adjust drawing scale...
            Renderer.current.resize(windowWidth, windowHeight, width, height);

			// notify
			if (getListener() != null) {
    			getListener().onWindowSize(width, height);
			}

            Log.debug("Display context resized to " + width + "x" + height + ".");
		}
		
        // render this frame to offscreen buffer
        Renderer.current.render(delta);

        // process listener
        if (getListener() != null) {
        	getListener().onRender(Renderer.current);
        }

        // finish the frame
        Renderer.current.pop();

    	// check for memory leaks (if apps calls pushMove & popMove,... & forgets popMove we have a problem...)
    	if (!Renderer.current.isBalanced()) {
    	    Log.error("Programming Error: some popMove(), popSize() etc. missing (will result in memory leak).");  
    	}
	}
	
	/** Returns the X scale. */
	public float getScaleX() {
		return scaleX;
	}

    /** Returns the Y scale. */
    public float getScaleY() {
        return scaleY;
    }

    @Override
    public float getOpacity() {
	    // The density is cached and read again at most every 2000 ms.
	    if (dpiTime < Clock.now()) {
            // Dots per inch: density 1.0 gives 160, 2.0 gives 320.
            dpi = 160 * Gdx.graphics.getDensity();
            dpiTime = Clock.now() + 2000;  // wait 2 sec.
        }

        return dpi;
    }

    @Override
    public void drawPixels(int x, int y, int width, int height, byte[] data, int offset, int length) {
        Renderer.current.drawPixels(x, y, width, height, data, offset, length);

        Snapshot.store(data);
    }

	// =========================================================================
	// ---- WINDOW PROPERTIES ----
	
	/** The current physical width of the window frame. */
	@Override
	public int getPhysicalWidth() {
		return windowWidth;
	}

	/** The current physical height of the window frame. */
	@Override
	public int getPhysicalHeight() {
		return windowHeight;
	}	

	/** The system screen width available where window could be fullscreen. */
	@Override
	public int getScreenWidth() {
		return Gdx.graphics.getDisplayMode().width;
	}

	/** The system screen height available where window could be fullscreen. */
	@Override
	public int getScreenHeight() {
		return Gdx.graphics.getDisplayMode().height;
	}

	@Override
	public DisplayMode getCurrentMode() {
		// The current mode is whatever sits at index 0, the mode found at construction, not a live
		// query.
		return getMode(0);
	}

	@Override
	public DisplayMode getMode(int index) {
		return (DisplayMode)displayModes.get(index);
	}

	@Override
	public int getModeCount() {
		return displayModes.size();
	}

	// ============================================================================
	// ---- FULLSCREEN PROPERTIES ---
	
	/** Returns whether the display is in fullscreen video mode right now. */
	@Override
	public boolean isFullScreen() {
		// Also true when libGDX reports fullscreen entered outside applyMode.
		return ((fullscreenMode != null) || (Gdx.graphics.isFullscreen()));
	}
	
	/** Returns whether we support full screen mode. */
	@Override
	public boolean supportsFullScreen() {
		return Gdx.graphics.supportsDisplayModeChange();
	}

	@Override
	public boolean supportsWindowMode() {
        return Gdx.graphics.supportsDisplayModeChange();
	}

	@Override
	public boolean supportsResize() {
        return Gdx.graphics.supportsDisplayModeChange();
	}

	/** Returns the width of the drawing context in fullscreen mode (or fallback to window mode) */
	@Override
	public int getWidth() {
		// In fullscreen the size comes from the chosen mode, scaled if a scaling is set; otherwise
		// the base class decides.
		if (fullscreenMode != null) {
			if (getScaling() != null) {
				return getScaling().scaleWidth(fullscreenMode.getWidth(), fullscreenMode.getHeight(), getOpacity());
			} else {
				return fullscreenMode.getWidth();
			}
		} else {
			return super.getWidth();
		}
	}

	/** Returns the height of the drawing context in fullscreen mode (or fallback to window mode) */
	@Override
	public int getHeight() {
		if (fullscreenMode != null) {
			if (getScaling() != null) {
				return getScaling().scaleHeight(fullscreenMode.getWidth(), fullscreenMode.getHeight(), getOpacity());
			} else {
				return fullscreenMode.getHeight();
			}
		} else {
			return super.getHeight();
		}
	}

	// =========================================================================
	// ---- PROTECTED METHODS ----

	/** Switches to the given fullscreen mode. */
	@Override
	protected void applyMode(DisplayMode mode) {
	    Log.debug("Fullscreen: entering " + mode.getWidth() + "x" + mode.getHeight() + ".");

		// set fullscreen...
        fullscreenMode = (DisplayModeEntry)mode;

        // Only a mode the size of index 0 uses the live display mode; any other request switches
        // to mode 0's stored mode.
        if ((mode.getWidth() == getCurrentMode().getWidth()) &&
            (mode.getHeight() == getCurrentMode().getHeight())) {
            Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());  // use the current display mode
        } else {
            Gdx.graphics.setFullscreenMode(((DisplayModeEntry)displayModes.get(0)).mode);  // switch to default mode
        }
	}

	@Override
	protected void applyWindowSize(int width, int height) {
        Log.debug("Fullscreen: exiting & entering window mode " + width + "x" + height + ".");
		// leave fullscreen
		fullscreenMode = null;

		// set size
        Gdx.graphics.setWindowedMode(width, height);
	}

	// ============================================================================
	// ---- DEVICE METHODS ----

	/** This method returns true if the platform supports touch (ie. mobile). */
	@Override
	public boolean isActive() {
		return owner.supportsTouch();
	}
	
	/** Set the display listener for the active display/window. */
	@Override
	public void setListener(DisplayListener listener) {
		// The listener goes to the renderer; getListener is served by the base class.
		Renderer.current.setOption(listener);  // renderer takes care of this!
	}

}
