package com.brineno.app.map.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.Realm;
import com.brineno.app.component.MovementComponent;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.editor.MapEditor;
import com.brineno.app.map.MapImage;
import com.brineno.app.map.Province;
import com.brineno.app.map.TerrainType;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.gear.ware.download.PackId;

/** The minimap (the play screen's map panel, MapView: MapRenderer2.paintMap): provinces filled in their display colour, the map scaled to the minimap; troops as dots. */
class MapRenderer2Test {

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

	/** A 40x40 map holding one 20x20 plain at its top left corner. */
	private static MapEditor plain() throws Exception {
		MapEditor editor = new MapEditor(Campaign.create(new PackId(), new SemanticVersion(1), "en",
				Level.ZERO, Realm.create(), null, "cfg", "title", null, false));
		editor.setRegion(TerrainType.EARTH_PLAIN);
		for (int[] p : new int[][] {{0, 0}, {20, 0}, {20, 20}, {0, 20}}) {
			editor.getRegionData().addTile(Point2.of(p[0], p[1]));
		}
		editor.placeRegions();
		for (String size : new String[] {"width", "height"}) {
			Field f = MapImage.class.getDeclaredField(size);
			f.setAccessible(true);
			f.setInt(editor.getSettings().getConfig(), 40);
		}
		return editor;
	}

	@Test
	void provincesAreFilledAndScaledToTheMinimap() throws Exception {
		// drawn on a 20x20 minimap by terrain
		MapEditor editor = plain();
		CanvasRecorder canvas = new CanvasRecorder();
		MapRenderer2.paintMap(canvas, editor.getSettings(), editor.getActiveSchemaSet(), 20, 20, DisplayMode.NATURE,
				null, null, null, null, null, null, null);

		// the plain is bordered (four times, a map unit off each way) in the plains' shade, then filled in the plains' colour, within the minimap's top left quarter
		assertEquals(Set.of(ArgbColors.scaleColorAlpha(0xFFB6AA6E, 1.0f, 0.1375f), 0xFFB6AA6E), Set.copyOf(CanvasRecorder.colors(canvas.triangles)));
		float max = 0f;
		for (CanvasRecorder.Shape t : canvas.triangles) {
			for (float v : t.corners()) {
				assertTrue(v >= -1.01f && v <= 11.01f, "corner " + v + " off the plain's quarter of the minimap");
				max = Math.max(max, v);
			}
		}
		assertEquals(11f, max, 0.01f);
	}

	@Test
	void troopsAreDotsFilledInTheirNationsColour() throws Exception {
		// the plain is North's, with an army
		MapEditor editor = plain();
		World world = editor.getActiveSchemaSet();
		Player north = world.addPlayer(ByteValue.of(1), com.brineno.app.diplomacy.Province.create("north", "North", "region", 0xFF3060C0, ByteValue.of(1)));
		Province plain = world.getTiles().getItem(0);
		plain.setOwner(north);
		SnapshotData troop = WorldFixture.army(1);
		troop.setMovement(MovementComponent.create(new int[] {1, 1}, new int[] {1, 1}, new int[] {1, 1}, new OrderedMap(),
				new OrderedMap(), 0, 0, true, new OrderedMap(), false, false, false, false, false, false, false, false, false));
		WorldFixture.place(world, 101, troop, plain);

		CanvasRecorder canvas = new CanvasRecorder();
		MapRenderer2.paintMap(canvas, editor.getSettings(), world, 40, 40, DisplayMode.TROOPS,
				null, null, null, null, null, null, null);

		assertTrue(CanvasRecorder.colors(canvas.triangles).contains(0xFF3060C0), "no dot filled in North's colour");
	}
}
