/*
 * Base for chart renderers that holds a TextRenderer model for drawing text and fixes the paint
 * sequence: move the painter to the given origin, let the subclass draw through paintContent with
 * the remaining size and scale, then finish the painter.
 */
package com.elvovex.lib.chart2;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.chart.ChartData;

public abstract class AbstractChartRenderer implements ChartRenderer {

	private TextRenderer model;
	
	protected AbstractChartRenderer() {
	}

	public ChartRenderer withModel(TextRenderer newModel) {
		setModel(newModel);
		return this;
	}

	public TextRenderer getModel() {
		return model;
	}
	
	public void setModel(TextRenderer newModel) {
		this.model = newModel;
	}
	
	@Override
	public final void paint(ChartData data, Painter painter, int x, int y, int width, int height, double scale) {
		painter.translate(x, y);
		paintContent(data, painter, width, height, scale);
		painter.finish();
	}
	
	public abstract void paintContent(ChartData data, Painter painter, int width, int height, double scale);
}
