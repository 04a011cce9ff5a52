package com.elvovex.lib.chart.render;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.chart2.AbstractChartRenderer;
import com.elvovex.lib.chart.ChartData;
import com.elvovex.lib.chart.Row;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.math.MathUtil;

/**
 * The BarRenderer creates a chart drawing. The Chart
 * modell defines the chart model to be drawn. The style
 * controls the rendering (e.g. colors and fonts).
 * 
 */
public final class BarRenderer extends AbstractChartRenderer {

	/**
	 * The minimum width is zero at any height, so sizing comes from the minimum height below.
	 */
	@Override
	public int getMinimumWidth(ChartData chart) {
		return 0; // no rows
	}
	
	@Override
	public int getMinimumWidth(ChartData chart, int index) {
		// not need columns in tables since we know the content fits ;-)
		return getMinimumWidth(chart);
	}
	
	/**
	 * The minimum height is the chart's row count times the line height, one line per bar.
	 */
	@Override
	public int getMinimumHeight(ChartData chart) {
		// we know it fits...
		return chart.getRowCount() * getModel().get();
	}
	
	@Override
	public int getMinimumHeight(ChartData chart, int index) {
		// not need rows in tables since we know the content fits ;-) 
		return getMinimumHeight(chart);
	}
		
	@Override
	public void paintContent(ChartData chart, Painter canvas, int width, int height, double zoom) {
		TextRenderer style = getModel();
		
		int nameWidth = 200;
		int barHeight = style.get();
		int rightWidth = 80;

		// Base starts at zero, so bars grow from zero unless some value is negative; base only
		// ever moves down.
		float base = 0;
		// Float.MIN_VALUE is the smallest positive float, not the most negative, so with
		// all-negative rows top stays near zero.
		float top = Float.MIN_VALUE;
		for (int r = 0; r < chart.getRowCount(); r++) {
			// compute min/max
			Row row = chart.getRow(r);
			
			// base
			if (row.getValue(0).floatValue() < base) {
				base = row.getValue(0).floatValue();
			}

			// top
			if (row.getValue(0).floatValue() > top) {
				top = row.getValue(0).floatValue();
			}
		}

		// Every bar takes the first series' colour, and only column 0 of each row is read.
		int color = chart.getSeries(0).getColor();
		
		// Each row takes one line height; the name sits left of nameWidth and the number right
		// after the bar.
		int pos = 0;
		for (int r = 0; r < chart.getRowCount(); r++) {
			Row row = chart.getRow(r);

			// draw name
			style.draw(canvas, row.getRendered(), 0xFF808080, 0, pos+1, nameWidth-5, 20, KerningMode.POPULAR_OPPOSITE, KerningMode.POPULAR);
			
			// draw bar
			int barWidth = MathUtil.roundHalfToInt((width - nameWidth - rightWidth) * (row.getValue(0).floatValue() - base) / (top - base));
			canvas.fillRect(nameWidth, pos+2, barWidth, barHeight-3, color);
			
			// draw number
			style.draw(canvas, row.getText(0), 0xFF808080, nameWidth+barWidth+4, pos+1, Integer.MAX_VALUE, 20, KerningMode.POPULAR, KerningMode.POPULAR);
			
			// next
			pos = pos + barHeight;
		}
		
		// draw base line
		canvas.drawLineColor(nameWidth-1, 0, nameWidth-1, height, 0xFF808080);
	}

}
