/*
 * Draws a line chart in which each series is a vertical column at an even x step and each data row
 * is a line joining its values across those columns. paintContent reserves a label margin on the
 * left, then a series-name strip and a one-line-per-row legend at the bottom. It takes the value
 * range from the data's explicit bounds or from a scan of all values. It then draws reference
 * lines, series columns, row lines, axes and the legend, in that order.
 */
package com.elvovex.lib.chart2;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.chart.ChartData;
import com.elvovex.lib.chart.DataPoint;
import com.elvovex.lib.chart.Row;
import com.elvovex.lib.chart.Series;
import com.elvovex.lib.math.MathUtil;

public final class LineChartRenderer extends AbstractChartRenderer {
	
	private static final int GRAY = 0xFF808080;
	
	private boolean showMarkers = false;
	
	public LineChartRenderer() {
	}
	
	public void setShowMarkers(boolean show) {
		this.showMarkers = show;
	}

	@Override
	public int getMinimumWidth(ChartData data) {
		return 0;
	}

	@Override
	public int getMinimumWidth(ChartData data, int height) {
		return getMinimumWidth(data);
	}

	@Override
	public int getMinimumHeight(ChartData data) {
		// One text row per data row, matching the legend height reserved when painting; a model
		// must be set before this is called.
		return data.getRowCount() * getModel().get();
	}

	@Override
	public int getMinimumHeight(ChartData data, int width) {
		return getMinimumHeight(data);
	}

	@Override
	public void paintContent(ChartData data, Painter painter, int width, int height, double scale) {
		TextRenderer model = getModel();
		
		// measure metrics for labelling
		int legend = (data.getRowCount() * model.get()) + 2;
		// Worked sizing: width 400, height 300, 3 rows, a row height of 12 and some values give
		// legend 38, labelWidth 50, w 350 and h 300 - 38 - 25 = 237.
		int labelWidth = (data.getPointCount() > 0) ? 50 : 0; // TODO: instead measure the labels!
		int x = 0;
		int y = 0;
		int w = width - labelWidth;
		int h = height - legend - ((data.hasValues()) ? 25 : 0); // 25 = space for the series labels.
		
		// find min and max value
		float low;
		if (data.getMinimum() != null) {
			low = data.getMinimum().floatValue();			
		} else {
			low = Float.MAX_VALUE;
			for (int r = 0; r < data.getRowCount(); r++) {
				Row row = data.getRow(r);
				for (int s = 0; s < data.getSeriesCount(); s++) {
					Number value = row.getValue(s);
					if (value != null) {
						float v = value.floatValue();
						if (v < low) {
							low = v;
						}
					}
				}
			}
		}
		float high;
		if (data.getMaximum() != null) {
			high = data.getMaximum().floatValue();
		} else {
			high = -Float.MAX_VALUE;
			for (int r = 0; r < data.getRowCount(); r++) {
				Row row = data.getRow(r);
				for (int s = 0; s < data.getSeriesCount(); s++) {
					Number value = row.getValue(s);
					if (value != null) {
						float v = value.floatValue();
						if (v > high) {
							high = v;
						}
					}
				}
			}
		}

		// paint all labels
		for (int p = 0; p < data.getPointCount(); p++) {
			DataPoint point = data.getPoint(p);
			
			int labelX = labelWidth - model.widthOf(point.getLabel()) - 3;
			// Values map linearly onto the plot height with low at the bottom: with low 0, high
			// 100 and h 237, value 25 gives 237 - round(59.25) = 178.
			int labelY = y + h - MathUtil.round(h * (point.getValue().floatValue() - low) / (high - low));
			// Subtracting half the row height centers the text vertically on the reference line
			// drawn next.
			model.draw(painter, point.getLabel(), GRAY, labelX, labelY - model.get()/2, Integer.MAX_VALUE, 20, KerningMode.POPULAR, KerningMode.POPULAR);
			
			// draw a horizontal line
			painter.drawLineColor(labelWidth, labelY, labelWidth + w, labelY, point.getIndex());
		}
		
		// paint series
		for (int s = 0; s < data.getSeriesCount(); s++) {
			Series series = data.getSeries(s);
			if (series != null) {
				// x position of the series
				int labelX = labelWidth + MathUtil.round(w * s / Math.max(1, data.getSeriesCount() - 1));
				int labelY = y + h + 2;

				// paint label
				if (series.getName() != null) {
					model.draw(painter, series.getName(), GRAY, labelX - model.widthOf(series.getName()) / 2, labelY, Integer.MAX_VALUE, 20, KerningMode.POPULAR, KerningMode.POPULAR);
				}
				
				// draw a vertical line
				if (series.getWidth() != 0) {
					painter.drawLineColor(labelX, y, labelX, y + h, series.getWidth());
				}
			}
		}
		
		// next, let's draw one data row at a time
		if (data.getSeriesCount() >= 2) {
			// Outline mode is pushed once for every row segment and popped after the loop, so the
			// push and the pop must stay paired.
			painter.pushOutline(true);
			for (int r = 0; r < data.getRowCount(); r++) {
				Row row = data.getRow(r);
				// Each segment joins column s-1 to column s; a null value at either end skips that
				// segment, leaving a gap in the row's line.
				for (int s = 1; s < data.getSeriesCount(); s++) {
					Number value1 = row.getValue(s - 1);
					Number value2 = row.getValue(s);
					if ((value1 != null) && (value2 != null)) {
						int x1 = labelWidth + MathUtil.round(w * (s - 1) / (data.getSeriesCount() - 1));
						int x2 = labelWidth + MathUtil.round(w * (s) / (data.getSeriesCount() - 1));
						int y1 = y + h - MathUtil.round(h * (value1.floatValue() - low) / (high - low));
						int y2 = y + h - MathUtil.round(h * (value2.floatValue() - low) / (high - low));
						painter.drawLineColor(x1, y1, x2, y2, row.getIndex());
						if (showMarkers) {
							painter.fillRect(x1 - 1, y1 - 1, 3f, 3f, row.getIndex());
							painter.fillRect(x2 - 1, y2 - 1, 3f, 3f, row.getIndex());
						}
					}
				}
			}
			// Pops the outline flag once, after all rows are drawn.
			painter.popOutline();
		}
		
		// draw a vertical axis
		painter.drawLineColor(labelWidth, y, labelWidth, y + h, GRAY);
		
		// draw a horizontal axis
		painter.drawLineColor(labelWidth, h, labelWidth + w, h, GRAY);
		
		// paint row-by-row legend
		y = height - (legend - 2);
		// The legend starts at height minus rowCount times the row height: with height 300, 3 rows
		// and a row height of 12, the rows begin at y 264, 276 and 288.
		for (int r = 0; r < data.getRowCount(); r++) {
			Row row = data.getRow(r);
			x = labelWidth;
			// first paint the row color
			painter.fillRect(x, y + 2, model.get() - 4, model.get() - 4, row.getIndex());
			x = x + model.get(); // offset for row color 
			if (row.getFormat() != null) {
				row.getFormat().draw(painter, x + 2, y);
				x = x + row.getFormat().getWidth() + 4;
			}
			// now paint the row name
			if (row.getLabel() != null) {
				model.draw(painter, row.getRendered(), GRAY, x, y, Integer.MAX_VALUE, 20, KerningMode.POPULAR, KerningMode.POPULAR);
			}
			y = y + model.get();
		}
	}
}
