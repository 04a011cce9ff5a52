/*
 * Contract for drawing ChartData onto a Painter within a rectangle, plus queries for the smallest
 * width or height a renderer needs, optionally given the other dimension.
 */
package com.elvovex.lib.chart2;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.chart.ChartData;

public interface ChartRenderer {

	public int getMinimumWidth(ChartData data);
	public int getMinimumWidth(ChartData data, int height);

	public int getMinimumHeight(ChartData data);
	public int getMinimumHeight(ChartData data, int width);

	public void paint(ChartData data, Painter painter, int x, int y, int width, int height, double rotate);
	
}
