package com.elvovex.lib.boot.screenshot;

import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.core.screenshot.config.Filter;
import com.elvovex.lib.boot.core.screenshot.config.Scaling;
import com.elvovex.lib.codec.LocalizedException;

/**
 * The base class for a display implementation with default implementations
 * for a few methods.
 */
public abstract class BaseDisplay implements DisplayHost {

    /** The listener or null. */
    private DisplayListener listener;
    
    /** An optional filter. */
    private Filter filter = null;
    
    /** The optional scale or null. */
    private Scaling scaling = null;
    
    /** The window size from before it got into fullscreen mode. */
    private int windowWidth;
    private int windowHeight;
    
    /** The internal work buffer. */
    private byte[] buffer = new byte[4];


    /**
     * Creates the base display with the given optional filter.
     */
    protected BaseDisplay(Filter filter) {
        this.filter = filter;
    }
    
    
    @Override
    public final void setListener(DisplayListener listener) {
        this.listener = listener;
        // A new listener is told the current size right away, so it never waits for a resize to
        // learn it.
        if (listener != null) {
            // first event!
            listener.onSizeChanged(this.getWidth(), this.getHeight());
        }
    }
    
    public final DisplayListener getListener() {
        return this.listener;
    }

    
    public Scaling getScaling() {
        return this.scaling;
    }
    
    @Override
    public void setScaling(Scaling scaling) {
        this.scaling = scaling;
    }


    @Override
    public int getWidth() {
        // Scaling is applied first and the filter then sees the scaled width, scaled height and
        // the opacity.
        int w1, w2, h;
        
        // get dimension scaled
        if (this.scaling != null) {
            w1 = this.scaling.scaleWidth(this.getPhysicalWidth());
            h = this.scaling.scaleHeight(this.getPhysicalHeight());
        } else {
            w1 = this.getPhysicalWidth();
            h = this.getPhysicalHeight();
        }
        
        // top filter
        if (this.filter != null) {
            w2 = this.filter.filterWidth(w1, h, this.getOpacity());
        } else {
            w2 = w1;
        }
        
        // all done!
        return w2;
    }
    
    @Override
    public int getHeight() {
        // Mirrors getWidth, so the filter gets the scaled width along with the scaled height.
        int w, h1, h2;
        
        // get dimension scaled
        if (this.scaling != null) {
            w = this.scaling.scaleWidth(this.getPhysicalWidth());
            h1 = this.scaling.scaleHeight(this.getPhysicalHeight());
        } else {
            w = this.getPhysicalWidth();
            h1 = this.getPhysicalHeight();
        }
        
        // top filter
        if (this.filter != null) {
            h2 = this.filter.filterHeight(w, h1, this.getOpacity());
        } else {
            h2 = h1;
        }
        
        // all done!
        return h2;
    }

    @Override
    public void drawImage(int x, int y, int width, int height, Bitmap image) {
        this.drawImage(x, y, width, height, image, 0, 0);
    }

    public void drawImage(int x, int y, int width, int height, Bitmap image, int sx, int sy) {
        byte[] pixels = image.getData();
        // Assumes 4 bytes per pixel in row-major order, so sx=2, sy=1 on a 10-wide image starts at
        // byte 48.
        int pixelOffset = 4*(sy*image.getWidth() + sx);
        // The stride is in pixels, not bytes.
        int pixelStride = image.getWidth();
        // Clips the area to the image's right and bottom edges, but not to negative source
        // offsets.
        if (sx+width > image.getWidth()) width = image.getWidth()-sx;
        if (sy+height > image.getHeight()) height = image.getHeight()-sy;
        
        // draw
        this.drawPixels(x, y, width, height, pixels, pixelOffset, pixelStride);
    }
    
    @Override
    public final DisplayMode findMode(String name) {
        if (name != null) {
            // Modes are compared by name in index order and the first match wins. A null name or a
            // name that is not found gives null.
            for (int i=0; i<this.getModeCount(); i++) {
                if (name.equals(this.getMode(i).getName())) {
                    return this.getMode(i);
                }
            }
        }
        return null;
    }

    @Override
    public final void enterFullScreen() throws LocalizedException {
        // Switches to full screen without changing the mode currently in use.
        this.setFullScreen(this.getCurrentMode());
    }

    @Override
    public final void setFullScreen(DisplayMode mode) throws LocalizedException {
        // check full-screen possible?
        if (!this.supportsFullScreen()) {
            // oops!
            throw new LocalizedException("Changing to full screen mode not supported.");
        }
        
        // check if window -> fullscreen? Then backup the windows size!
        if (!this.isFullScreen()) {
            this.windowWidth = this.getPhysicalWidth();
            this.windowHeight = this.getPhysicalHeight();
        }
        
        // apply the mode
        this.applyMode(mode);
    }
    
    @Override
    public final void restoreWindow() throws LocalizedException {
        // Does nothing when the window is already in window mode.
        if (this.isFullScreen()) {
            // reapply the window size
            this.setWindowSize(this.windowWidth, this.windowHeight);
        }
    }

    public final void setWindowSize(int width, int height) throws LocalizedException {
        // supported?
        if (!this.supportsWindowMode()) {
            // oops!
            throw new LocalizedException("Changing to window mode not supported.");
        }
        
        // resizable?
        if (!this.supportsResize()) {
            // fixed size only?
            if (width != this.windowWidth || height != this.windowHeight) {
                // no resizing!
                // oops!
                throw new LocalizedException("Changing the window size not supported.");
            }
        }
        
        // apply the window size
        this.applyWindowSize(width, height);
    }


    /**
     * Applies (switches to) the given display mode.
     */
    protected abstract void applyMode(DisplayMode mode);
    
    /**
     * Applies the given window size.
     */
    protected abstract void applyWindowSize(int width, int height);
}
