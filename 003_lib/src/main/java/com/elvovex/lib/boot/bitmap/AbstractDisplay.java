/*
 * Turns a subclass's base size into the scaled size it reports, keeps listeners informed, and
 * guards the switch between full screen and window mode. getWidth and getHeight combine an
 * optional UniformScaling, the Scaler layout and the screen mode's scale, and getViewport rescales
 * the source viewport to that result. setFullScreenMode keeps the windowed size for restoreWindow,
 * while subclasses perform the actual switches in applyFullScreenMode and applyWindowBounds.
 */
package com.elvovex.lib.boot.bitmap;

import com.elvovex.lib.boot.control.tool.layout.Page;
import com.elvovex.lib.boot.control.tool.layout.display.FixedMargins;
import com.elvovex.lib.boot.control.tool.layout.display.Margins;
import com.elvovex.lib.boot.control.tool.layout.display.Scaler;
import com.elvovex.lib.boot.control.tool.layout.display.UniformScaling;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.collection.ObjectList;

public abstract class AbstractDisplay implements Display {
	
	private DisplayListener listener;
	
	private final ObjectList bounds; 

	private Scaler layout = null;
	
	private UniformScaling scaling = null;
	
	private Margins viewport = Margins.ZERO;
	
	/**
	 * Width, height and visibility for which viewport was last computed; the -1 sizes make the
	 * first getViewport call always compute.
	 */
	private int cachedWidth = -1;
	private int cachedHeight = -1;
	private boolean cachedVisible = false;
	
	/**
	 * Base size captured when entering full screen from window mode; restoreWindow returns to it,
	 * and a non-resizable window only accepts exactly this size.
	 */
	private int savedWidth;
	private int savedHeight;
	
	private final byte[] scratch = new byte[4];
	
	protected AbstractDisplay(Scaler layout) {
		this.layout = layout;
		this.bounds = new ObjectList(4);
	}
	
	
	@Override
	public final void setListener(DisplayListener listener) {
		this.listener = listener;
		// report the current size
		if (listener != null) {
			listener.onSizeChanged(getWidth(), getHeight());
		}
	}
	
	public final DisplayListener getListener() {
		return listener;
	}
	
	@Override
	public void addBoundsListener(BoundsListener listener) {
		bounds.add(listener);
	}
	
	@Override
	public void removeBoundsListener(BoundsListener listener) {
		bounds.remove(listener);
	}
	
	/**
	 * Offsets and base size are read once before the loop, so every listener receives the same
	 * values.
	 */
	protected void notifyBoundsListeners() {
		// assemble events
		int offsetX = getOffsetX();
		int offsetY = getOffsetY();
		int baseWidth = getBaseWidth();
		int baseHeight = getBaseHeight();
		// fire them off
		for (int i = 0; i < bounds.size(); i++) {
			BoundsListener listener = (BoundsListener) bounds.get(i);
			listener.onBoundsChanged(offsetX, offsetY, baseWidth, baseHeight);
		}
	}

	
	public UniformScaling getScaling() {
		return scaling;
	}
	
	@Override
	public void setScaling(UniformScaling scaling) {
		this.scaling = scaling;
	}
	
	/**
	 * Scaling below 1 shrinks the base size before the layout sees it; scaling above 1 multiplies
	 * the layout result afterwards and truncates. With scale 2, no layout and base width 640 the
	 * result is 1280; with neither scaling nor layout the base width is returned unchanged.
	 */
	@Override
	public int getWidth() {
		final int width, height;
		if (scaling != null && scaling.getScale() < 1) {
			width = scaling.scaledWidth(getBaseWidth());
			height = scaling.scaledHeight(getBaseHeight());
		} else {
			width = getBaseWidth();
			height = getBaseHeight();
		}
		
		final int scaledWidth;
		if (layout != null) {
			scaledWidth = layout.scaleWidth(width, height, 1, getScreenMode().getScale());
		} else {
			scaledWidth = width;
		}
		if (scaling != null && scaling.getScale() > 1) {
			return (int) (scaledWidth * scaling.getScale()); 
		} else {
			return scaledWidth;
		}
	}

	@Override
	public int getHeight() {
		final int width, height;
		if (scaling != null && scaling.getScale() < 1) {
			width = scaling.scaledWidth(getBaseWidth());
			height = scaling.scaledHeight(getBaseHeight());
		} else {
			width = getBaseWidth();
			height = getBaseHeight();
		}
		
		final int scaledHeight;
		if (layout != null) {
			scaledHeight = layout.scaleHeight(width, height, 1, getScreenMode().getScale());
		} else {
			scaledHeight = height;
		}
		if (scaling != null && scaling.getScale() > 1) {
			return (int) (scaledHeight * scaling.getScale()); 
		} else {
			return scaledHeight;
		}
	}

	/**
	 * Recomputes only when the scaled size or visibility changed since the last call. Each source
	 * margin is scaled by the ratio of scaled to base size, multiplying before the integer
	 * division: left 10 with base width 800 and width 1600 gives 10*1600/800 = 20.
	 */
	@Override
	public Margins getViewport() {
		// determine size
		final int width = getWidth();
		final int height = getHeight();
		// check cache
		if (width != cachedWidth || height != cachedHeight || this.isVisible() != cachedVisible) {
			cachedWidth = width;
			cachedHeight = height;
			cachedVisible = isActive();

			// calculate base
			final int baseWidth = getBaseWidth();
			final int baseHeight = getBaseHeight();
			Margins sourceViewport = getSourceViewport();
			// A zero base size would divide by zero, so the viewport falls back to Margins.ZERO.
			if (baseWidth != 0 && baseHeight != 0) {
				viewport = FixedMargins.of(
						sourceViewport.getLeft() * width / baseWidth,
						sourceViewport.getRight() * width / baseWidth,
						sourceViewport.getTop() * height / baseHeight,
						sourceViewport.getBottom() * height / baseHeight);
			} else {
				viewport = Margins.ZERO;
			}
		}
		return viewport;
	}
	
	@Override
	public boolean isVisible() {
		// default just is active
		return isActive();
	}

	@Override
	public final void applyScreenMode() throws GeneralException {
		setFullScreenMode(getScreenMode().getCurrentPage());
	}


	@Override
	public final void setFullScreenMode(Page page) throws GeneralException {
		if (!isFullScreenSupported()) {
			throw new GeneralException("Changing to full screen mode not supported.");
		}

		// switch
		if (!isFullScreen()) {
			// save old settings
			savedWidth = getBaseWidth();
			savedHeight = getBaseHeight();
		}
		this.applyFullScreenMode(page);
	}
	
	protected abstract void applyFullScreenMode(Page page);

	
	@Override
	public final void restoreWindow() throws GeneralException {
		if (isFullScreen()) {
			// previously full screen
			this.setWindowSize(savedWidth, savedHeight);
		}
	}
	
	@Override
	public final void setWindowSize(int width, int height) throws GeneralException {
		this.setWindowBounds(width, height, -1, -1);
	}
	
	@Override
	public final void setWindowBounds(int width, int height, int x, int y) throws GeneralException {
		if (!isWindowSupported()) {
			throw new GeneralException("Changing to window mode not supported.");
		}

		if (!isWindowResizable()) {
			if ((width != savedWidth) || (height != savedHeight)) {
				throw new GeneralException("Changing the window size not supported.");
			}
		}
		
		// switch
		this.applyWindowBounds(x, y, width, height);
	}
	
	
	protected abstract void applyWindowBounds(int x, int y, int width, int height);
	
	@Override
	public void drawImage(int x, int y, int width, int height, Bitmap image) {
		// simply delegate...
		drawImageRegion(x, y, width, height, image, 0, 0);
	}

	/**
	 * Draw partial image.
	 */
	public void drawImageRegion(int x, int y, int width, int height, Bitmap image, int offsetX, int offsetY) {
		// The byte offset is 4 times the pixel index of (offsetX, offsetY) in rows of getWidth5
		// pixels: width 100, offsetX 10, offsetY 2 gives 4*(2*100+10) = 840. Width and height are
		// then cut to end at the image edge, so width 50 at offsetX 60 becomes 40.
		byte[] data = image.rawAltData();
		
		// calculate offset
		int offset = 4 * ((offsetY * image.getWidth5()) + offsetX);
		int row = image.getWidth5();
				
		// crop
		if (offsetX + width > image.getWidth5()) {
			width = image.getWidth5() - offsetX; 
		}
		if (offsetY + height > image.getHeight5()) {
			height = image.getHeight5() - offsetY; 
		}
				
		// draw
		drawPixels(x, y, width, height, data, offset, row);
	}
	
}
