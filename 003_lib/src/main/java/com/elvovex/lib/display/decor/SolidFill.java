/*
 * Fills the whole requested rectangle with one stored color value, which is passed to the
 * painter's fillRect unchanged. The zero size and the no-op reference counting come from
 * AbstractPaint.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Paints a solid color.
 *
 */
public class SolidFill extends AbstractPaint {
	
	// instance
	
	private int color;
	
	/**
	 * Uses 0xFF000000 as the color when none is given.
	 */
	public SolidFill() {
		this(0xFF000000);
	}
	
	public SolidFill(int color) {
		this.setColor(color);
	}
	
	public int getColor() {
		return color;
	}
	
	public void setColor(int color) {
		this.color = color;
	}
	
	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {
		painter.fillRect(x, y, width, height, color);
	}
	
}
