/*
 * Contract for drawing a Chart into a rectangle at time t and for reporting the row, cell, column
 * and column-width layout a plotter asks for.
 */
package com.elvovex.lib.chart;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

public interface ChartPainter {

	public abstract void paint(Chart data, Painter canvas, int x, int y, int width, int height, double t);

	public abstract int getRowCount(Chart data);
	
	public abstract int getCellCount(Chart data, int row);

	public abstract int getColumnCount(Chart data);
	
	public abstract int getColumnWidth(Chart data, int column);
	
}
