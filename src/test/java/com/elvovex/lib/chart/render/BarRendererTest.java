package com.elvovex.lib.chart.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.chart.ChartData;

/** Bar chart of the profile statistics document: one bar per row, its length from the row's value. */
class BarRendererTest {

	/** Draws the chart 480 wide (200 for names, 80 for numbers: bars get 200) and returns the bar widths. */
	private static List<Integer> barWidths(int... values) {
		ChartData chart = new ChartData(1, values.length);
		for (int v : values) {
			chart.addRow().setValue(0, v);
		}
		List<Integer> bars = new ArrayList<>();
		Painter painter = (Painter) Proxy.newProxyInstance(Painter.class.getClassLoader(), new Class<?>[] {Painter.class},
				(proxy, method, args) -> {
					if (method.getName().equals("fillRect")) {
						bars.add(Math.round((Float) args[2]));
					}
					return null;
				});
		TextRenderer font = (TextRenderer) Proxy.newProxyInstance(TextRenderer.class.getClassLoader(), new Class<?>[] {TextRenderer.class},
				(proxy, method, args) -> method.getName().equals("get") ? 20 : null);
		BarRenderer renderer = new BarRenderer();
		renderer.setModel(font);
		renderer.paintContent(chart, painter, 480, 100, 1.0);
		return bars;
	}

	@Test
	void barsGrowFromTheSmallerOfZeroAndTheLeastValueToTheLargest() {
		assertEquals(List.of(200, 100, 0), barWidths(10, 5, 0));
		assertEquals(List.of(0, 100, 200), barWidths(-5, 0, 5));
	}
}
