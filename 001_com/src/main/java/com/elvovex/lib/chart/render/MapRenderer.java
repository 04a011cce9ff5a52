package com.elvovex.lib.chart.render;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.platform.bitmap.AspectUtil;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.chart2.AbstractChartRenderer;
import com.elvovex.lib.chart.ChartData;
import com.elvovex.lib.chart.Row;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.shape.Shape;
import com.elvovex.lib.shape.map.ShapeGroup;

/**
 * The MapRenderer creates a chart drawing. The Chart
 * modell defines the chart model to be drawn. The style
 * controls the rendering (e.g. colors and fonts).
 * 
 */
public final class MapRenderer extends AbstractChartRenderer {

	// the map with shapes
	private ShapeGroup map;
	
	// the colors to apply
	private int lowColor;
	private int highColor;
	
	public MapRenderer(ShapeGroup map) {
		this.map = map;
	
		// pick colors
		this.lowColor = 0xFF585858;
		// Zero means no set colour; the first series' colour is taken when painting.
		this.highColor = 0x0; // use chart color
	}

	@Override
	public int getMinimumWidth(ChartData chart) {
		// The map size gives the layout grid, at least 1 each way, or 0 with no map.
		if (map != null) {
			return MathUtil.max(1, MathUtil.roundHalfToInt(map.getWidth()));
		} else {
			return 0;
		}
	}
	
	@Override
	public int getMinimumWidth(ChartData chart, int index) {
		return AspectUtil.widthFor(index, getMinimumWidth(chart), getMinimumHeight(chart));
	}
	
	@Override
	public int getMinimumHeight(ChartData chart) {
		if (map != null) {
			return MathUtil.max(1, MathUtil.roundHalfToInt(map.getHeight()));
		} else {
			return 0;
		}
	}
	
	@Override
	public int getMinimumHeight(ChartData chart, int index) {
		return AspectUtil.heightFor(index, getMinimumWidth(chart), getMinimumHeight(chart));
	}

	@Override
	public void paintContent(ChartData chart, Painter canvas, int width, int height, double zoom) {

		// we should scale the original chart to what we currently have
		float xFactor = (float) width / getMinimumWidth(null);
		float yFactor = (float) height / getMinimumHeight(null);
		
		// apply offset and scale
		canvas.translate(-(map.getLeft() * xFactor), -(map.getTop() * yFactor));
		canvas.setTransform(xFactor, 0, 0, 0, 0, yFactor, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1);
		
		// cap values
		float min = Float.MAX_VALUE;
		float max = -Float.MAX_VALUE;
		for (int r = 0; r < chart.getRowCount(); r++) {
			Row row = chart.getRow(r);
			if (row.getUnit() != null) {
				if (row.getValue(0).floatValue() < min) {
					min = row.getValue(0).floatValue();
				}
				if (row.getValue(0).floatValue() > max) {
					max = row.getValue(0).floatValue();
				}
			}
		}

		// get the colors to use
		int low_color = this.lowColor;
		int high_color = ((this.highColor != 0) ? this.highColor : chart.getSeries(0).getColor());
		
		// paint each area
		canvas.pushOutline(true);
		for (int r = 0; r < chart.getRowCount(); r++) {
			Row row = chart.getRow(r);
			if (row.getUnit() != null) {
				// find area by the code
				Shape shape = map.getShape(row.getUnit());
				if (shape != null) {
					float value = row.getValue(0).floatValue();
					// The square root gives low values more of the colour range. With min 0 and
					// max 100, a value of 25 gives 0.5. When min equals max the full colour is used.
					float factor = (max > min) ? MathUtil.sqrt((value-min) / (max-min)) : 1f;
					canvas.fillPath(shape, ArgbColors.lerp(factor, low_color, high_color));
				} else {
					if (BootController.systemInfo.getBuildConfig().isDevel()) {
						Log.debug("Area does not exist for code \"" + row.getUnit() + "\".");
					}
				}
			}
		}
		// The shape mode, scale and translation are reset so the canvas state does not leak into
		// later drawing.
		canvas.popOutline();

		// reset the transformation
		canvas.finish();
		canvas.finish();
	}

}
