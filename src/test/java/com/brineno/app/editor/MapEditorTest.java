package com.brineno.app.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.Realm;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.brineno.app.map.TerrainType;
import com.brineno.app.map.WorldMap;
import com.brineno.app.world.GameFixture;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;

/** Map editor editing: drawing and linking provinces, shifting the map, and the unsaved-edits flag. */
class MapEditorTest {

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
	void drawnOutlineBecomesProvinceWithClimatePointsAtItsCentre() {
		MapEditor e = editor();
		MapState tiles = e.getActiveSchemaSet().getTiles();
		int before = tiles.getItemCount();
		draw(e, 0, 0, 20);
		assertTrue(e.hasValidRegionData());
		e.placeRegions();

		assertEquals(before + 1, tiles.getItemCount());
		WorldMap data = e.getSettings().getWorldMap(tiles.getItem(tiles.getItemCount() - 1));
		assertEquals(4, data.getTileCount());
		assertEquals(10, data.getElevation().getX());
		assertEquals(10, data.getSunlight().getY());
		assertNull(e.getRegion());
		assertTrue(e.isModified());
		e.markSaved();
		assertFalse(e.isModified());
	}

	@Test
	void outlineBelowMinimumAreaIsNotValid() {
		MapEditor e = editor();
		draw(e, 0, 0, 9);
		assertFalse(e.hasValidRegionData());
	}

	@Test
	void linkingTwoProvincesConnectsThemAndRemovingTheLinkUndoesIt() {
		MapEditor e = editor();
		draw(e, 0, 0, 20);
		e.placeRegions();
		draw(e, 20, 0, 20);
		e.placeRegions();
		Province a = e.getActiveSchemaSet().getTiles().getItem(0);
		Province b = e.getActiveSchemaSet().getTiles().getItem(1);
		int regions = e.getSettings().regionCount();

		e.selectProvince(a);
		e.connectProvince(b);
		assertTrue(a.isConnected(b));
		assertEquals(regions + 1, e.getSettings().regionCount());

		e.removeLink(a, b);
		assertFalse(a.isConnected(b));
		assertEquals(regions, e.getSettings().regionCount());
	}

	@Test
	void offsetShiftsOutlineAndClimatePointsOnce() {
		MapEditor e = editor();
		draw(e, 0, 0, 20);
		e.placeRegions();
		WorldMap data = e.getSettings().getWorldMap(e.getActiveSchemaSet().getTiles().getItem(0));
		e.markSaved();

		e.setOffset(5, -3);
		assertEquals(5, data.getTileAt(0).getX());
		assertEquals(-3, data.getTileAt(0).getY());
		assertEquals(25, data.getTileAt(2).getX());
		assertEquals(15, data.getElevation().getX());
		assertEquals(7, data.getRainfall().getY());
		assertTrue(e.isModified());
	}

	@Test
	void drawnProvinceGeometrySurvivesSaveRoundTrip() throws Exception {
		MapEditor e = editor();
		draw(e, 0, 0, 20);
		e.placeRegions();
		WorldMap data = e.getSettings().getWorldMap(e.getActiveSchemaSet().getTiles().getItem(0));

		WorldMap back = (WorldMap) WorldMap.serializer.fromBytes(WorldMap.serializer.toBytes(data, e.getSettings().getConfig()), e.getSettings().getConfig());
		assertEquals(4, back.getTileCount());
		assertEquals(20, back.getTileAt(2).getY());
		assertEquals(10, back.getHumidity().getX());
		assertEquals(data.getByteSize(), back.getByteSize());
	}

	@Test
	void storyWrittenInTheEditorCountsForTheScenarioCheck() throws Exception {
		Campaign campaign = Campaign.create(new PackId(), new SemanticVersion(1), "en",
				Level.ZERO, Realm.create(), null, "cfg", "title", null, false);
		campaign.addScenario(null, "First", "The first scenario", Picture2.fromImage(Bitmap.blank(1, 1, 0)));
		MapEditor e = new MapEditor(campaign);
		e.selectScenario(0);

		e.setStory("Long ago..."); // Setting > Story: Edit... > Apply
		Locale locale = GameFixture.swapDefaultLocale(Locale.ENGLISH); // the check's messages are translated
		try {
			FullException check = assertThrows(FullException.class, () -> campaign.getScenario(0).validate());
			assertTrue(check.getMessage().startsWith("Not enough players"), check.getMessage()); // past the story check
		} finally {
			GameFixture.swapDefaultLocale(locale);
		}
	}
}
