/*
 * Adapts a Chart and a ChartPainter to the Plotter callbacks by forwarding each layout query and
 * each paint to the painter together with the chart. Data and painter can be set or swapped at any
 * time, since every call reads the current fields; init and close do nothing.
 */
package com.elvovex.lib.chart;

import com.elvovex.lib.boot.core.bitmap.Plotter;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

public final class ChartPlotter extends Plotter {
	
	private Chart data;
	private ChartPainter painter;
	
	public ChartPlotter() {
		this(null, null);
	}
	
	public ChartPlotter(Chart data, ChartPainter painter) {
		this.data = data;
		this.painter = painter;
	}
	
	public void setData(Chart data) {
		this.data = data;
	}

	public void setPainter(ChartPainter painter) {
		this.painter = painter;
	}
	
	@Override
	public void init() {
		// nothing todo here
	}

	@Override
	public int getRowCount() {
		// Until both data and painter are set, every size reports 0 and paint draws nothing, so a
		// plotter built with the empty constructor can still be used.
		return ((data != null) && (painter != null) ? painter.getRowCount(data) : 0);
	}

	@Override
	public int getCellCount(int index) {
		return ((data != null) && (painter != null) ? painter.getCellCount(data, index) : 0);
	}

	@Override
	public int getColumnCount() {
		return ((data != null) && (painter != null) ? painter.getColumnCount(data) : 0);
	}

	@Override
	public int getColumnWidth(int index) {
		return ((data != null) && (painter != null) ? painter.getColumnWidth(data, index) : 0);
	}

	@Override
	public void paint(Painter canvas, int x, int y, int width, int height, long t) {
		if ((data != null) && (painter != null)) {
			// The long time value widens to the painter's double parameter.
			painter.paint(data, canvas, x, y, width, height, t);
		}
	}

	@Override
	public void close() {
		// nothing todo here
	}
	
	
}
