package com.brineno.app.map.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameSession;
import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.Realm;
import com.brineno.app.editor.MapEditor;
import com.brineno.app.map.TerrainType;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/** The minimap's frame around the part of the map in view: on a wrapping map, split at the right edge into two open frames. */
class MapSelectionLayerTest {

	private static SystemFacade saved;
	private static Toolkit toolkit;

	@BeforeAll
	static void clock() {
		saved = BootController.systemInfo;
		BootController.systemInfo = GameFixture.systemClock();
		toolkit = ToolkitHolder.getInstance();
		ToolkitHolder.setInstance(stub(Toolkit.class)); // no skin
	}

	@AfterAll
	static void restore() {
		BootController.systemInfo = saved;
		ToolkitHolder.setInstance(toolkit);
	}

	@SuppressWarnings("unchecked")
	private static <T> T stub(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			if (r.isInterface()) {
				return stub(r);
			}
			return r == boolean.class ? Boolean.FALSE : r.isPrimitive() && r != void.class ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(r, 1), 0) : null;
		});
	}

	@Test
	void aFramePastTheRightEdgeOfAWrappingMapContinuesAtTheLeft() {
		// a wrapping map of one province
		MapEditor editor = new MapEditor(Campaign.create(new PackId(), new SemanticVersion(1), "en",
				Level.ZERO, Realm.create(), null, "cfg", "title", null, false));
		editor.setRegion(TerrainType.EARTH_PLAIN);
		for (int[] p : new int[][] {{0, 0}, {20, 0}, {20, 20}, {0, 20}}) {
			editor.getRegionData().addTile(Point2.of(p[0], p[1]));
		}
		editor.placeRegions();
		World world = editor.getActiveSchemaSet();
		world.getTiles().setActive(true);
		GameSession session = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] {GameSession.class},
				(proxy, method, args) -> method.getName().equals("getSettings") ? editor.getSettings() : null);
		MapSelectionLayer minimap = new MapSelectionLayer(session);
		minimap.setMap(world);
		minimap.setOverlay(DisplayMode.NATURE); // the map by terrain: filled, no frame of its own
		minimap.setSize(100, 100);
		minimap.setFraction(0.75f, 0.25f, 0.5f, 0.5f); // x 75..125, y 25..75

		CanvasRecorder canvas = new CanvasRecorder();
		minimap.render(canvas);

		// six sides: top, bottom and left from x 75 to the edge, top, bottom and right from 0 to 25
		assertEquals(6, canvas.quads.size());
		for (CanvasRecorder.Shape side : canvas.quads) {
			float[] c = side.corners();
			float left = Math.min(Math.min(c[0], c[2]), Math.min(c[4], c[6]));
			float right = Math.max(Math.max(c[0], c[2]), Math.max(c[4], c[6]));
			assertTrue(right <= 27f || left >= 73f, "a side across the middle: " + left + ".." + right);
		}
	}
}
