/*
 * Fixes the reported size to the constructor's width and height, ignoring the delegate's own size
 * and any stride argument. draw still passes the caller's box to the delegate unchanged, so the
 * fixed size affects only what callers ask for, not how the delegate is drawn.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * An icon of a given size no matter what the delegate returns.
 * 
 */
public class FixedSizeIcon extends WrapperDecoration {

	private int width;
	private int height;
	
	public FixedSizeIcon(int width, int height) {
		this(width, height, null);
	}
	
	public FixedSizeIcon(int width, int height, Surface delegate) {
		this.setDelegate(delegate);
		this.width = width;
		this.height = height;
	}
	
	@Override
	public Surface getDelegate() {
		return super.getDelegate();
	}
	
	@Override
	public void setDelegate(Surface delegate) {
		super.setDelegate(delegate);
	}
	
	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getRowStride(int rowWidth) {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public int getColumnStride(int columnHeight) {
		return height;
	}

	/**
	 * Nothing is drawn without a delegate.
	 */
	@Override
	public void draw(Painter painter, int x, int y, int w, int h, long time) {
		Surface content = this.getDelegate();
		if (content != null) {
			content.draw(painter, x, y, w, h, time);
		}
	}

}
