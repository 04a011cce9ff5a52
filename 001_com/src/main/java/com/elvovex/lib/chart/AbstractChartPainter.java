/*
 * Base for chart painters that holds an optional style and fixes the paint order: shift the canvas
 * origin to x and y, let the subclass draw, then restore the origin.
 */
package com.elvovex.lib.chart;

import com.elvovex.lib.boot.core.bitmap.paint.Canvas;
import com.elvovex.lib.core.render.font.Drawable;

/**
 * Paints a chart on a plotter base class.
 * 
 *
 */
public abstract class AbstractChartPainter implements ChartPainter {

	private Drawable style;

	protected AbstractChartPainter() {
		// nothing to do here
	}
	
	public ChartPainter withStyle(Drawable style) {
		setStyle(style);
		return this;
	}
	
	public Drawable getStyle() {
		return style;
	}
	
	public void setStyle(Drawable style) {
		this.style = style;
	}
	
	@Override
	public final void paint(Chart data, Canvas canvas, int x, int y, int width, int height, double t) {
		canvas.pushTranslation(x, y);
		// Subclasses draw relative to (0,0) and get only the width and height; the pop that
		// follows keeps later drawing on the same canvas from being offset by x and y.
		paintContent(data, canvas, width, height, t);
		canvas.popTranslation();
	}	
	
	public abstract void paintContent(Chart data, Canvas canvas, int width, int height, double t);
	
}
