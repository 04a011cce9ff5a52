/*
 * Exposes a rectangular window of a tiled source as a surface of its own; drawing shifts grid
 * coordinates by the stored offset before handing them to the source. The panel counts its own
 * retains, so when setBounds swaps the source, the old one gets back exactly as many releases, and
 * the new one as many retains, as the panel has outstanding. A null source is allowed, and the
 * panel then draws nothing.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Proportions;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.emoticon.KeyboardBase;

/**
 * Represents a special graphical panel that allows sections of an image to be used.
 */
public class OffsetPanel extends KeyboardBase implements TiledSurface {

	private TiledSurface content;
	private int offsetX, offsetY;
	private int width, height;
	/**
	 * Net retain count on this panel. It is kept even while content is null, so a source set later
	 * is retained to match.
	 */
	private int activeCount = 0;

	public OffsetPanel() {
		this(null);
	}

	public OffsetPanel(TiledSurface content) {
		// A null source yields a 0 by 0 panel.
		this(content, 0, 0, content != null ? content.getWidth() : 0, content != null ? content.getHeight() : 0);
	}
	
	public OffsetPanel(TiledSurface content, int offsetX, int offsetY, int width, int height) {
		setBounds(content, offsetX, offsetY, width, height);
	}

	public void setContent(TiledSurface content) {
		if (content != null) {
			setBounds(content, 0, 0, content.getWidth(), content.getHeight());
		} else {
			setBounds(content, 0, 0, 0, 0);
		}
	}
	
	public void setBounds(TiledSurface content, int offsetX, int offsetY, int width, int height) {
		// update image
		if (content != this.content) {
			if (this.content != null) {
				for (int i=0; i<activeCount; i++) {
					this.content.release();
				}
			}
			this.content = content;
			if (this.content != null) {
				for (int i=0; i<activeCount; i++) {
					this.content.retain();
				}
			}
		}
		// Bounds are stored as given, with no check against the source's size.
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidth() {
		return width;
	}
	
	/**
	 * Strides come from Proportions using the window's own width and height, not the source's.
	 */
	@Override
	public int getRowStride(int row) {
		return Proportions.proportionalValue(row, width, height);
	}
	
	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public int getColumnStride(int column) {
		return Proportions.inverseProportionalValue(column, width, height);
	}

	/**
	 * Draws the whole window at its natural grid; the target width and height are passed on to the
	 * source unchanged.
	 */
	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {
		// just same method as in gridded mode
		drawGrid(painter, x, y, width, height, 0, 0, getWidth(), getHeight(), time);
	}
	
	@Override
	public void drawGrid(Painter painter, int x, int y, int width, int height, int gridX, int gridY, int gridWidth, int gridHeight) {
		// The variant without time forwards with time 0.
		drawGrid(painter, x, y, width, height, gridX, gridY, gridWidth, gridHeight, 0);
	}

	@Override
	public void drawGrid(Painter painter, int x, int y, int width, int height, int gridX, int gridY, int gridWidth, int gridHeight, long time) {
		if (content != null) {
			// The grid origin is shifted by the offset: with offset (16, 8), grid cell (0, 0)
			// reads from (16, 8) in the source.
			content.drawGrid(painter, x, y, width, height, offsetX + gridX, offsetY + gridY, gridWidth, gridHeight, time);
		}
	}

	@Override
	public void retain() {
		activeCount++;
		if (content != null) {
			content.retain();
		}
	}

	@Override
	public void release() {
		activeCount--;
		if (content != null) {
			content.release();
		}
	}
	
}
