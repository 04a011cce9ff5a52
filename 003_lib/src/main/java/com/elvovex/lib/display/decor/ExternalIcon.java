/*
 * Shows one grid region of a tiled surface. The four constructor numbers are passed to drawGrid as
 * column, row, column count and row count. The last two are also reported as this icon's width and
 * height, and as both strides whatever argument is given.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * An icon of a given size no matter what the delegate returns.
 * 
 */
public class ExternalIcon extends WrapperDecoration {

	private int left;
	private int top;
	private int width;
	private int height;
	
	public ExternalIcon(int left, int top, int width, int height, TiledSurface extIcon) {
		this.setExtIcon(extIcon);
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}
	
	public TiledSurface getExtIcon() {
		return (TiledSurface)super.getDelegate();
	}
	
	/**
	 * Only tiled surfaces are accepted here, and null also fails the instanceof test and throws.
	 * setExtIcon does no type or null check of its own.
	 */
	@Override
	public void setDelegate(Surface delegate) {
		if (delegate instanceof TiledSurface) {
			this.setExtIcon((TiledSurface)delegate);
		} else {
			throw new RuntimeBootException("Icon not of type EXT.");
		}
	}
	
	public void setExtIcon(TiledSurface extIcon) {
		super.setDelegate(extIcon);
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

	@Override
	public void draw(Painter painter, int x, int y, int w, int h, long time) {
		TiledSurface icon = this.getExtIcon();
		if (icon != null) {
			// The caller's box sets where and how large the region is drawn, while the stored
			// numbers select which part of the tiled surface is drawn.
			icon.drawGrid(painter, x, y, w, h, left, top, width, height, time);
		}
	}

	@Override
	public Surface getDelegate() {
		return this.getExtIcon();
	}

}
