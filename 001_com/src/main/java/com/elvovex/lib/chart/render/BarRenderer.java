package com.elvovex.lib.chart.render;

import com.elvovex.lib.boot.platform.bitmap.draw.Canvas;
import com.elvovex.lib.chart2.AbstractChartRenderer;
import com.elvovex.lib.chart.Chart;
import com.elvovex.lib.chart.Row;
import com.elvovex.lib.boot.bitmap.Surface;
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
	 * Layout hooks report a grid of zero rows and zero cells, so sizing comes from the column
	 * values below.
	 */
	@Override
	public int getRowCount(Chart chart) {
		return 0; // no rows
	}
	
	@Override
	public int getCellCount(Chart chart, int index) {
		// not need columns in tables since we know the content fits ;-)
		return getRowCount(chart);
	}
	
	/**
	 * Column count is the chart's row count times the line height, one line of pixels per bar.
	 */
	@Override
	public int getColumnCount(Chart chart) {
		// we know it fits...
		return chart.getRowCount() * getModel().getLineHeight();
	}
	
	@Override
	public int getColumnWidth(Chart chart, int index) {
		// not need rows in tables since we know the content fits ;-) 
		return getColumnCount(chart);
	}
		
	@Override
	public void paintContent(Chart chart, Canvas canvas, int width, int height, double zoom) {
		Surface style = getModel();
		
		int nameWidth = 200;
		int barHeight = style.getLineHeight();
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
			if (row.getNumber(0).floatValue() < base) {
				base = row.getNumber(0).floatValue();
			}

			// top
			if (row.getNumber(0).floatValue() > top) {
				top = row.getNumber(0).floatValue();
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
			style.drawText(canvas, row.getRendered(), 0xFF808080, 0, pos+1, nameWidth-5, 20, KerningMode.POPULAR_OPPOSITE, KerningMode.POPULAR);
			
			// draw bar
			int barWidth = MathUtil.roundHalfToInt((width - nameWidth - rightWidth) * (row.getNumber(0).floatValue() - base) / (top - base));
			canvas.fillRect(nameWidth, pos+2, barWidth, barHeight-3, color);
			
			// draw number
			style.drawText(canvas, row.getValue(0), 0xFF808080, nameWidth+barWidth+4, pos+1, Integer.MAX_VALUE, 20, KerningMode.POPULAR, KerningMode.POPULAR);
			
			// next
			pos = pos + barHeight;
		}
		
		// draw base line
		canvas.drawLine(nameWidth-1, 0, nameWidth-1, height, 0xFF808080);
	}

}
