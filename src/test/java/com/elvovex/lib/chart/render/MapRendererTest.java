package com.elvovex.lib.chart.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.chart.ChartData;
import com.elvovex.lib.chart.Row;
import com.elvovex.lib.shape.Rectangle2;
import com.elvovex.lib.shape.map.ShapeGroup;

/** Map chart of the profile statistics document: each area coloured by its row's value. */
class MapRendererTest {

	@Test
	void areasOfEqualValueArePaintedInTheChartColour() {
		ShapeGroup map = ShapeGroup.of(2);
		map.putShape("north", Rectangle2.create(0, 0, 10, 10));
		map.putShape("south", Rectangle2.create(0, 10, 10, 10));
		ChartData chart = new ChartData(0, 2);
		chart.addSeries(0xFF3060C0);
		for (String unit : new String[] {"north", "south"}) {
			Row row = chart.addRow();
			row.setUnit(unit);
			row.setValue(0, 7);
		}
		List<Integer> colours = new ArrayList<>();
		Painter painter = (Painter) Proxy.newProxyInstance(Painter.class.getClassLoader(), new Class<?>[] {Painter.class},
				(proxy, method, args) -> {
					if (method.getName().equals("fillPath")) {
						colours.add((Integer) args[1]);
					}
					return null;
				});
		new MapRenderer(map).paintContent(chart, painter, 10, 20, 1.0);
		assertEquals(List.of(0xFF3060C0, 0xFF3060C0), colours);
	}
}
