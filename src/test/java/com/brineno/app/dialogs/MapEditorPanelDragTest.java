package com.brineno.app.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.Realm;
import com.brineno.app.editor.MapEditor;
import com.brineno.app.map.Province;
import com.brineno.app.map.TerrainType;
import com.brineno.app.map.WorldMap;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;

/** Map editor panel: dragging a held outline point moves that point (it used to insert a new point per hover). */
class MapEditorPanelDragTest {

	private static SystemFacade saved;

	/** A new campaign stamps its creation time from the framework clock, which asks the system facade. */
	@BeforeAll
	static void clock() {
		saved = BootController.systemInfo;
		BootController.systemInfo = (SystemFacade) Proxy.newProxyInstance(SystemFacade.class.getClassLoader(),
				new Class<?>[] {SystemFacade.class}, (proxy, method, args) -> {
					switch (method.getName()) {
						case "getTime": return System.currentTimeMillis();
						case "getTimeMicros": return System.currentTimeMillis() * 1000;
						default: throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	@AfterAll
	static void restore() {
		BootController.systemInfo = saved;
	}

	private static MapEditor editor() {
		Campaign campaign = Campaign.create(new PackId(), new SemanticVersion(1), "en",
				Level.ZERO, Realm.create(), null, "cfg", "title", null, false);
		return new MapEditor(campaign);
	}

	private static void draw(MapEditor e, int x, int y, int size) {
		e.setRegion(TerrainType.EARTH_PLAIN);
		e.getRegionData().addTile(Point2.of(x, y));
		e.getRegionData().addTile(Point2.of(x + size, y));
		e.getRegionData().addTile(Point2.of(x + size, y + size));
		e.getRegionData().addTile(Point2.of(x, y + size));
	}

	@Test
	void draggingAnOutlinePointMovesItWithoutAddingPoints() {
		MapEditor e = editor();
		draw(e, 0, 0, 20);
		e.placeRegions();
		Province province = e.getActiveSchemaSet().getTiles().getItem(0);
		WorldMap outline = e.getSettings().getWorldMap(province);

		MapEditorPanel panel = new MapEditorPanel(null);
		panel.map = e;
		e.setLeague(province, -2); // outline point 1
		panel.onPointerDrag(25, 3);
		panel.onPointerDrag(26, 4);

		assertEquals(4, outline.getTileCount());
		assertEquals(26, outline.getTileAt(1).getX());
		assertEquals(4, outline.getTileAt(1).getY());
		assertEquals(20, outline.getTileAt(2).getX());
	}
}
