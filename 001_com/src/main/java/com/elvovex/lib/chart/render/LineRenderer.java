package com.elvovex.lib.chart.render;

import com.elvovex.lib.boot.platform.bitmap.draw.Canvas;
import com.elvovex.lib.chart2.AbstractChartRenderer;
import com.elvovex.lib.chart.Chart;
import com.elvovex.lib.chart.DataPoint;
import com.elvovex.lib.chart.Row;
import com.elvovex.lib.chart.Series;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.math.MathUtil;

/**
 * The LineChartRenderer creates a chart drawing. The Chart
 * modell defines the chart model to be drawn. The style
 * controls the rendering (e.g. colors and fonts).
 * 
 */
public final class LineRenderer extends AbstractChartRenderer {
	
	/**
	 * When set, each line endpoint also gets a 3x3 square.
	 */
	private boolean showPoints = false;
	
	public void setShowPoints(boolean showPoints) {
		this.showPoints = showPoints;
	}

	@Override
	public int getMinimumWidth(Chart chart) {
		return 0; // no rows
	}
	
	@Override
	public int getMinimumWidth(Chart chart, int index) {
		// not need columns in tables since we know the content fits ;-)
		return getRowCount(chart);
	}
	
	@Override
	public int getMinimumHeight(Chart chart) {
		// we know it fits...
		return chart.getRowCount() * getModel().getLineHeight();
	}
	
	@Override
	public int getMinimumHeight(Chart chart, int index) {
		// not need rows in tables since we know the content fits ;-) 
		return getColumnCount(chart);
	}
		
	@Override
	public void paintContent(Chart chart, Canvas canvas, int width, int height, double zoom) {
		Surface style = getModel();

		// calculate reserved histogram space
		int legend = (chart.getRowCount() * style.getLineHeight()) + 2; // leave some room at the bottom
		// DataPoint labels are right-aligned into this 50-pixel left margin.
		int left = (chart.getMarkerCount() > 0 ? 50 : 0); // room for the marker labels
		int top = 0;
		int graphWidth = width - left;
		// A further 25 pixels are taken for the series names under the axes when the chart has
		// data.
		int graphHeight = height - legend - (chart.hasData() ? 25 : 0);

		int seriesCount = chart.getSeriesCount();
		
		// compute min/max
		// base
		float base = Float.MAX_VALUE;
		if (chart.getMin() != null) {
			base = chart.getMin().floatValue();
		} else {
			for (int r = 0; r < chart.getRowCount(); r++) {
				Row row = chart.getRow(r);
				for (int i = 0; i < seriesCount; i++) {
					Number number = row.getNumber(i);
					if (number != null) {
						float value = number.floatValue();
						if (value < base) {
							base = value;
						}
					}
				}
			}
		}

		// top
		float top_value = -Float.MAX_VALUE;
		if (chart.getMax() != null) {
			top_value = chart.getMax().floatValue();
		} else {
			for (int r = 0; r < chart.getRowCount(); r++) {
				Row row = chart.getRow(r);
				for (int i = 0; i < seriesCount; i++) {
					Number number = row.getNumber(i);
					if (number != null) {
						float value = number.floatValue();
						if (value > top_value) {
							top_value = value;
						}
					}
				}
			}
		}
		
		// draw markers
		for (int m = 0; m < chart.getMarkerCount(); m++) {
			DataPoint marker = chart.getMarker(m);
			int markerLeft = left - style.textWidth(marker.getLabel()) - 3;
			// Y is flipped, so base maps to the graph bottom and top_value to its top. With
			// graphHeight 200, base 0 and top 100, a value of 25 lands at 150.
			int markerY = top + graphHeight - MathUtil.roundHalfToInt(graphHeight * (marker.getValue().floatValue() - base) / (top_value - base));
			style.drawText(canvas, marker.getLabel(), 0xFF808080, markerLeft, markerY-style.getLineHeight()/2, Integer.MAX_VALUE, 20, KerningMode.POPULAR, KerningMode.POPULAR);
			// marker line
			canvas.drawLine(left, markerY, left+graphWidth, markerY, marker.getIndex());
		}

		// draw series lines
		for (int i = 0; i < seriesCount; i++) {
			Series series = chart.getSeries(i);
			if (series != null) {
				// draw axis
				int x = left + MathUtil.roundHalfToInt(graphWidth * i / (seriesCount > 1 ? seriesCount - 1 : 1));
				int y = top + graphHeight + 2;
				// series name
				if (series.getName() != null) {
					style.drawText(canvas, series.getName(), 0xFF808080, x - style.textWidth(series.getName()) / 2, y, Integer.MAX_VALUE, 20, KerningMode.POPULAR, KerningMode.POPULAR);
				}
				// axis
				if (series.getWidth() != 0) {
					canvas.drawLine(x, top, x, top + graphHeight, series.getWidth());
				}
			}
		}
		
		// draw each line
		if (seriesCount >= 2) {
			canvas.setAntialias(true);
			for (int i = 0; i < chart.getRowCount(); i++) {
				Row row = chart.getRow(i);
				for (int s = 1; s < seriesCount; s++) {
					// draw line
					Number number1 = row.getNumber(s-1);
					Number number2 = row.getNumber(s);
					if ((number1 != null) && (number2 != null)) {
						int x1 = left + MathUtil.roundHalfToInt(graphWidth * (s-1) / (seriesCount - 1));
						int x2 = left + MathUtil.roundHalfToInt(graphWidth * s / (seriesCount - 1));
						int y1 = top + graphHeight - MathUtil.roundHalfToInt(graphHeight * (number1.floatValue() - base) / (top_value - base));
						int y2 = top + graphHeight - MathUtil.roundHalfToInt(graphHeight * (number2.floatValue() - base) / (top_value - base));
						canvas.drawLine(x1, y1, x2, y2, row.getIndex());
						// draw points
						if (showPoints) {
							canvas.fillRect(x1-1, y1-1, 3, 3, row.getIndex());
							canvas.fillRect(x2-1, y2-1, 3, 3, row.getIndex());
						}
					}
				}
			}
			// Resetting here keeps antialiasing off for the axes and legend drawn after.
			canvas.resetAntialias();
		}
		
		// draw axis
		int color = 0xFF808080;
		canvas.drawLine(left, top, left, top + graphHeight, color);
		// The horizontal axis uses graphHeight without adding top; this only matches while top is
		// 0.
		canvas.drawLine(left, graphHeight, left + graphWidth, graphHeight, color);

		// draw the graph legend start
		int pos = height - (legend-2);
		for (int i = 0; i < chart.getRowCount(); i++) {
			Row row = chart.getRow(i);

			// draw square
			int point = left;
			canvas.fillRect(point, pos+2, style.getLineHeight()-4, style.getLineHeight()-4, row.getIndex());

			// draw number
			point += style.getLineHeight();
			if (row.getFormat() != null) {
				row.getFormat().draw(canvas, point+2, pos);
				// When a format drawable exists, the label shifts right by its width plus 4
				// pixels.
				point = point + row.getFormat().getWidth() + 4;
			}
			if (row.getValue() != null) {
				style.drawText(canvas, row.getRendered(), 0xFF808080, point, pos, Integer.MAX_VALUE, 20, KerningMode.POPULAR, KerningMode.POPULAR);
			}
			
			// next height
			pos = pos + style.getLineHeight();
		}

	}

}
