package com.brineno.app.map.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.Realm;
import com.brineno.app.editor.EditType;
import com.brineno.app.editor.MapEditor;
import com.brineno.app.map.TerrainType;
import com.brineno.app.world.GameFixture;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.gear.ware.download.PackId;

/** The editor's overlay in the province drawing mode (the Terrain tab's Water+/Earth+) marks each outline point of each province. */
class EditOverlayTest {

	private static SystemFacade saved;

	@BeforeAll
	static void clock() {
		saved = BootController.systemInfo;
		BootController.systemInfo = GameFixture.systemClock();
	}

	@AfterAll
	static void restore() {
		BootController.systemInfo = saved;
	}

	@Test
	void drawingModeMarksEveryOutlinePoint() {
		MapEditor editor = new MapEditor(Campaign.create(new PackId(), new SemanticVersion(1), "en",
				Level.ZERO, Realm.create(), null, "cfg", "title", null, false));
		editor.setRegion(TerrainType.EARTH_PLAIN);
		for (int[] p : new int[][] {{0, 0}, {20, 0}, {20, 20}, {0, 20}}) {
			editor.getRegionData().addTile(Point2.of(p[0], p[1]));
		}
		editor.placeRegions();
		editor.setEditType(EditType.TILE_ADD);
		int[] points = new int[1];
		Painter canvas = (Painter) Proxy.newProxyInstance(Painter.class.getClassLoader(), new Class<?>[] {Painter.class}, (proxy, method, args) -> {
			if (method.getName().equals("fillRect")) {
				points[0]++;
			}
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r.isPrimitive() && r != void.class ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(r, 1), 0) : null;
		});

		new EditOverlayRenderer(editor).draw(canvas);
		assertEquals(4, points[0]);
	}
}
