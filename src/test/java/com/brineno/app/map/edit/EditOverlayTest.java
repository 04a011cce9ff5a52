package com.brineno.app.map.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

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

/** The editor's overlay in the province drawing mode (the Terrain tab's Water+/Earth+): each province filled translucent white and outlined by its terrain, each outline point marked. */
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

	/** An editor whose common template holds one 20x20 province of the given terrain, in the drawing mode. */
	private static MapEditor editor(TerrainType terrain) {
		MapEditor editor = new MapEditor(Campaign.create(new PackId(), new SemanticVersion(1), "en",
				Level.ZERO, Realm.create(), null, "cfg", "title", null, false));
		editor.setRegion(terrain);
		for (int[] p : new int[][] {{0, 0}, {20, 0}, {20, 20}, {0, 20}}) {
			editor.getRegionData().addTile(Point2.of(p[0], p[1]));
		}
		editor.placeRegions();
		editor.setEditType(EditType.TILE_ADD);
		return editor;
	}

	/** Draws the overlay; returns the arguments of each call of the named painter method. */
	private static List<Object[]> draw(MapEditor editor, String name) {
		List<Object[]> calls = new ArrayList<>();
		Painter canvas = (Painter) Proxy.newProxyInstance(Painter.class.getClassLoader(), new Class<?>[] {Painter.class}, (proxy, method, args) -> {
			if (method.getName().equals(name)) {
				calls.add(args);
			}
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r.isPrimitive() && r != void.class ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(r, 1), 0) : null;
		});
		new EditOverlayRenderer(editor).draw(canvas);
		return calls;
	}

	@Test
	void drawingModeMarksEveryOutlinePoint() {
		assertEquals(4, draw(editor(TerrainType.EARTH_PLAIN), "fillRect").size());
	}

	@Test
	void landIsOutlinedAsLandAndWaterAsWater() {
		int land = (Integer) draw(editor(TerrainType.EARTH_PLAIN), "strokePath").get(0)[1];
		int water = (Integer) draw(editor(TerrainType.WATER), "strokePath").get(0)[1];
		assertEquals(0xFF00FF00, land); // green: an inland province, no water next to it
		assertEquals(0xFF00AEEF, water); // sky blue
	}

	@Test
	void eachProvinceIsFilledTranslucentWhiteUnderItsOutline() {
		CanvasRecorder canvas = new CanvasRecorder();
		new EditOverlayRenderer(editor(TerrainType.EARTH_PLAIN)).draw(canvas);
		assertEquals(Set.of(0x40FFFFFF), Set.copyOf(CanvasRecorder.colors(canvas.triangles)));
		assertEquals(0xFF00FF00, canvas.quads.get(0).color()); // the outline's first side, before the red points
	}
}
