package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.color.ColorBuffers;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.bitmap.AbstractDisplay;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.control.tool.layout.Page;
import com.elvovex.lib.boot.control.tool.layout.AbstractScreen;
import com.elvovex.lib.boot.control.tool.layout.display.Margins;
import com.elvovex.lib.boot.control.tool.layout.display.Scaler;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GlContext;
import com.elvovex.lib.boot.plaf.impl.desktop.PlatformLibGDX;

/**
 * Desktop display backed by libGDX; tracks window size in platform scale and resizes the GL back
 * buffer when the effective size changes.
 */
public final class DesktopDisplay extends AbstractDisplay {

	private final PlatformLibGDX game;
	private final DisplayMonitor config;
	private DisplayModeEntry fullscreenMode;
	private int lastBackWidth; // for preventing too many events ...
	private int lastBackHeight;
	private float scaleX; // current back buffer scaling
	private float scaleY;
    private int windowWidth; // NOTE: not he same id the program's "bounds" but the same as LibGDX would call it.
    private int windowHeight; // NOTE: not he same id the program's "bounds" but the same as LibGDX would call it.

	public DesktopDisplay(PlatformLibGDX game, DisplayMonitor config, Scaler scaling) {
		super(scaling);
		this.game = game;
		this.config = config;
		this.fullscreenMode = null;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	/**
	 * Window sizes are converted to the platform's preferred scale before being stored.
	 */
	public void onWindowResized(int width, int height) {
	    this.windowWidth = config.scaleX(width); // scale to "preferred scale" for that device
		this.windowHeight = config.scaleY(height); // scale to "preferred scale" for that device
		notifyBoundsListeners(); // reset scaler etc.
        // Zeroing the last back buffer size forces the next render to resize the context even when
        // the size is unchanged.
        lastBackWidth = 0; // force buffer reset
        lastBackHeight = 0; // force buffer reset
		Log.info("Display WINDOW resized to " + windowWidth + "x" + windowHeight + ".");
	}

    public void cleanup() {
		GlContext.renderer.dispose();
	}

	/**
	 * Lays out the current listener at the back buffer size (as render does when the size
	 * changes), e.g. right after a new listener was set.
	 */
	public void layout() {
		if (getListener() != null) {
			getListener().onSizeChanged(MathUtil.min(getWidth(), 4096), MathUtil.min(getHeight(), 4096));
		}
	}

	public void render(double delta) {
		// Nothing is rendered until a renderer exists and the window has a positive size; this
		// also keeps the scale division below from dividing by zero.
		if ((GlContext.renderer != null) && (windowWidth > 0) && (windowHeight > 0)) {
			// compute scale factor e.g. for rendering
            if ((fullscreenMode != null) && !isFullScreen()) {
                // device has no more fullscreen, so we reset the fullscreen mode
                fullscreenMode = null;
			}

			// check if the back buffer size changed
			int backWidth = MathUtil.min(getWidth(), 4096); // max size supported
			int backHeight = MathUtil.min(getHeight(), 4096); // max size supported
			if ((backWidth != lastBackWidth) || (backHeight != lastBackHeight)) {
				// remember last size
				lastBackWidth = backWidth;
				lastBackHeight = backHeight;

				// set back buffer scaling
				scaleX = ((float) backWidth) / ((float) windowWidth) * ((float) MathUtil.max(1, Gdx.graphics.getBackBufferWidth())) / ((float) MathUtil.max(1, Gdx.graphics.getWidth()));
				scaleY = ((float) backHeight) / ((float) windowHeight) * ((float) MathUtil.max(1, Gdx.graphics.getBackBufferHeight())) / ((float) MathUtil.max(1, Gdx.graphics.getHeight()));

				// notify context having been resized
				GlContext.renderer.resize(windowWidth, windowHeight, backWidth, backHeight);

                // notify listeners about having resized the context
                if (getListener() != null) {
                    getListener().onSizeChanged(backWidth, backHeight);
                }
                Log.info("Display CONTEXT resized to " + backWidth + "x" + backHeight + ".");
			}

			// render the game with GL context
			GlContext.renderer.setScale(delta);
			if (getListener() != null) {
				getListener().receiveEvent(GlContext.renderer);
			}
			GlContext.renderer.flushBatch();

			// check for any resource leaks
			if (!GlContext.renderer.hasCapacity()) {
				Log.error("Programming Error: some popMove(), popSize() etc. missing (will result in memory leak).");
			}
		}
	}

    @Override
    public int getWidth() {
		// While fullscreen, the size comes from the chosen display mode rather than from the base
		// class.
		if (fullscreenMode != null) {
            if (getScaling() != null) {
                return getScaling().scaleWidth(fullscreenMode.getX(), fullscreenMode.getY(), MathUtil.max(1, config.scaleX(1)), config.getScale()); // TODO: might want to scale other direction sometimes?
            } else {
                return fullscreenMode.getX();
            }
        } else {
            return super.getWidth();
        }
    }

	@Override
	public int getHeight() {
		if (fullscreenMode != null) {
            if (getScaling() != null) {
                // Height is scaled from both mode dimensions using the horizontal device scale, as
                // for the width.
                return getScaling().scaleHeight(fullscreenMode.getX(), fullscreenMode.getY(), MathUtil.max(1, config.scaleX(1)), config.getScale()); // TODO: might want to scale other direction sometimes?
            } else {
                return fullscreenMode.getY();
            }
        } else {
            return super.getHeight();
        }
	}

    @Override
    public boolean isReady() {
        return game.isReady();
    }

    @Override
    public int getOffsetX() {
        return game.getWindowX();
    }

    @Override
    public int getOffsetY() {
        return game.getWindowY();
    }

    @Override
    public int getBaseWidth() {
		return windowWidth; // NOTE: not the same as we use "platform display" here, not "LibGDX window"
    }

    @Override
    public int getBaseHeight() {
		return windowHeight; // NOTE: not the same as we use "platform display" here, not "LibGDX window"
    }

    @Override
    public Margins getSourceViewport() {
        return game.getSourceViewport();
    }

    @Override
    public boolean isActive() {
		return game.isActive();
    }

	@Override
	public AbstractScreen getScreenMode() {
		return config;
	}

    @Override
	public boolean isFullScreen() {
		return Gdx.graphics.isFullscreen();
	}

    @Override
	public boolean isFullScreenSupported() {
		return Gdx.graphics.supportsDisplayModeChange();
	}

    @Override
	protected void applyFullScreenMode(Page mode) {
		// requires full-screen: LibGDX will adjust to width x height of given mode
            Log.info("Fullscreen: entering " + mode.getX() + "x" + mode.getY() + ".");
            fullscreenMode = (DisplayModeEntry) mode;
            // A mode matching the current page size reuses the current display mode instead of
            // switching modes.
            if ((mode.getX() == config.getCurrentPage().getX()) && (mode.getY() == config.getCurrentPage().getY())) {
                // same size as the current page: use the current display mode
                Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());
            } else {
                Gdx.graphics.setFullscreenMode(((DisplayModeEntry) mode).mode);
            }
	}

    @Override
	public boolean isWindowSupported() {
		return Gdx.graphics.supportsDisplayModeChange();
	}

    @Override
	public boolean isWindowResizable() {
		return Gdx.graphics.supportsDisplayModeChange();
	}

	@Override
	protected void applyWindowBounds(int x, int y, int width, int height) {
        Log.info("Window Mode: entering " + width + "x" + height + " at (" + x + ", " + y + ").");
        // Clearing the fullscreen mode first makes getWidth and getHeight fall back to the window
        // size.
        fullscreenMode = null; // make sure not in fullscreen mode anymore
        game.setWindowPosition(x, y);
        Gdx.graphics.setWindowedMode(width, height);
	}

    @Override
    public boolean isRunning() {
        return game.isRunning();
    }

    @Override
    public void drawPixels(int x, int y, int width, int height, byte[] pixelRgbaData, int pixelOffset, int pixelCount) {
		GlContext.renderer.copyPixels(x, y, width, height, pixelRgbaData, pixelOffset, pixelCount);
		// Reorders the byte order of the whole array in place after copying, so the caller's data
		// is changed.
		ColorBuffers.reorderBytes(pixelRgbaData);
    }

}
