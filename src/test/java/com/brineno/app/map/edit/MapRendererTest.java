package com.brineno.app.map.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.Realm;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.editor.MapEditor;
import com.brineno.app.map.TerrainType;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.gear.ware.download.PackId;

/** The game map (the play screen's and the editor's, MapRenderer): each province filled in its colour inside its border, the selected one outlined. */
class MapRendererTest {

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
	void provincesAreFilledInsideTheirBordersAndTheSelectedOneIsOutlined() {
		// one 20x20 plain, nobody's
		MapEditor editor = new MapEditor(Campaign.create(new PackId(), new SemanticVersion(1), "en",
				Level.ZERO, Realm.create(), null, "cfg", "title", null, false));
		editor.setRegion(TerrainType.EARTH_PLAIN);
		for (int[] p : new int[][] {{0, 0}, {20, 0}, {20, 20}, {0, 20}}) {
			editor.getRegionData().addTile(Point2.of(p[0], p[1]));
		}
		editor.placeRegions();
		MapRenderer map = new MapRenderer(editor);
		map.setSelected(editor.getActiveSchemaSet().getTiles().getItem(0));

		CanvasRecorder canvas = new CanvasRecorder();
		map.drawRegion(canvas, 0, 20, 0, 20);

		// filled light grey (land nobody owns); its border (translucent black) and the selection (white) are lines
		assertEquals(Set.of(0xFFE8E8E8), Set.copyOf(CanvasRecorder.colors(canvas.triangles)));
		assertEquals(Set.of(0x80000000, 0xFFFFFFFF), Set.copyOf(CanvasRecorder.colors(canvas.quads)));
	}

	@Test
	void aProvinceTakenWithNoBoardCallIsDrawnInItsNewOwnersColour() {
		// the plain drawn while nobody's; then North takes it as the turn's events are applied
		// (skipped events and a seat change reach the board by no call)
		MapEditor editor = new MapEditor(Campaign.create(new PackId(), new SemanticVersion(1), "en",
				Level.ZERO, Realm.create(), null, "cfg", "title", null, false));
		editor.setRegion(TerrainType.EARTH_PLAIN);
		for (int[] p : new int[][] {{0, 0}, {20, 0}, {20, 20}, {0, 20}}) {
			editor.getRegionData().addTile(Point2.of(p[0], p[1]));
		}
		editor.placeRegions();
		MapRenderer map = new MapRenderer(editor);
		map.drawRegion(new CanvasRecorder(), 0, 20, 0, 20);
		World world = editor.getActiveSchemaSet();
		Player north = world.addPlayer(ByteValue.of(1), com.brineno.app.diplomacy.Province.create("north", "North", "region", 0xFF3060C0, ByteValue.of(1)));
		world.getTiles().getItem(0).setOwner(north);

		CanvasRecorder canvas = new CanvasRecorder();
		map.drawRegion(canvas, 0, 20, 0, 20);

		assertEquals(Set.of(0xFF3060C0), Set.copyOf(CanvasRecorder.colors(canvas.triangles)));
	}
}
