package com.elvovex.lib.chart.render;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.platform.bitmap.draw.Canvas;
import com.elvovex.lib.boot.platform.bitmap.AspectUtil;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.chart2.AbstractChartRenderer;
import com.elvovex.lib.chart.Chart;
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
	public int getRowCount(Chart chart) {
		// The map size gives the layout grid, at least 1 each way, or 0 with no map.
		if (map != null) {
			return MathUtil.max(1, MathUtil.roundHalfToInt(map.getWidth()));
		} else {
			return 0;
		}
	}
	
	@Override
	public int getCellCount(Chart chart, int index) {
		return AspectUtil.widthFor(index, getRowCount(chart), getColumnCount(chart));
	}
	
	@Override
	public int getColumnCount(Chart chart) {
		if (map != null) {
			return MathUtil.max(1, MathUtil.roundHalfToInt(map.getHeight()));
		} else {
			return 0;
		}
	}
	
	@Override
	public int getColumnWidth(Chart chart, int index) {
		return AspectUtil.heightFor(index, getRowCount(chart), getColumnCount(chart));
	}

	@Override
	public void paintContent(Chart chart, Canvas canvas, int width, int height, double zoom) {

		// we should scale the original chart to what we currently have
		float xFactor = (float) width / getRowCount(null);
		float yFactor = (float) height / getColumnCount(null);
		
		// apply offset and scale
		canvas.translate(-(map.getLeft() * xFactor), -(map.getTop() * yFactor));
		canvas.scale(xFactor, yFactor);
		
		// cap values
		float min = Float.MAX_VALUE;
		float max = -Float.MAX_VALUE;
		for (int r = 0; r < chart.getRowCount(); r++) {
			Row row = chart.getRow(r);
			if (row.getUnit() != null) {
				if (row.getNumber(0).floatValue() < min) {
					min = row.getNumber(0).floatValue();
				}
				if (row.getNumber(0).floatValue() > max) {
					max = row.getNumber(0).floatValue();
				}
			}
		}

		// get the colors to use
		int low_color = this.lowColor;
		int high_color = ((this.highColor != 0) ? this.highColor : chart.getSeries(0).getColor());
		
		// paint each area
		canvas.setShapeMode(BootController.systemInfo.getRenderConfig().getShapeMode());
		for (int r = 0; r < chart.getRowCount(); r++) {
			Row row = chart.getRow(r);
			if (row.getUnit() != null) {
				// find area by the code
				Shape shape = map.getShape(row.getUnit());
				if (shape != null) {
					float value = row.getNumber(0).floatValue();
					// The square root gives low values more of the colour range. With min 0 and
					// max 100, a value of 25 gives 0.5. When min equals max the ratio is NaN.
					float factor = MathUtil.sqrt((value-min) / (max-min));
					canvas.setColor(ArgbColors.lerp(factor, low_color, high_color));
					canvas.setShape(shape);
					canvas.fill();
				} else {
					if (BootController.systemInfo.getBuildConfig().isDevel()) {
						Log.debug("Area does not exist for code \"" + row.getUnit() + "\".");
					}
				}
			}
		}
		// The shape mode, scale and translation are reset so the canvas state does not leak into
		// later drawing.
		canvas.resetShapeMode();

		// reset the transformation
		canvas.resetScale();
		canvas.resetTranslation();
	}

}
