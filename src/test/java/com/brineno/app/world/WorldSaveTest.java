package com.brineno.app.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.Realm;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.map.TerrainType;
import com.brineno.app.objective.GameSettings;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.util.Store;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;

/** World save/restore: a stored world comes back with its map and settings, and a new game is a copy of its scenario. */
class WorldSaveTest {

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

	private static Campaign campaign() {
		return Campaign.create(new PackId(), new SemanticVersion(1), "en", Level.ZERO, Realm.create(), null, "cfg", "title", null, false);
	}

	@Test
	void restoredWorldKeepsMapAndSettingsAndTakesNewOwner() throws Exception {
		World world = campaign().getConfig().getMap();
		world.getTiles().addItem(TerrainType.EARTH_GRASS);
		world.getTiles().addItem(TerrainType.WATER);
		world.getTiles().setActive(true);
		world.getSettings().setMusicEnabled(Boolean.FALSE);
		UserId owner = UserId.create(UserType.UNIT, 42L);

		World back = World.restore(new Store(World.registry.serialize(world)), owner, "me", "desc", null, null, null);
		assertEquals(2, back.getTiles().getItemCount());
		assertEquals(TerrainType.WATER, back.getTiles().getItem(1).getTerrain());
		assertTrue(back.getTiles().isActive());
		assertEquals(Boolean.FALSE, back.getSettings().getMusicEnabled());
		assertSame(owner, back.getOwner());
		assertEquals("desc", back.getDescription());
	}

	@Test
	void newGameIsACopyOfTheScenarioWithSettingsApplied() {
		Campaign c = campaign();
		Scenario scenario = c.addScenario(null);
		GameSettings settings = GameSettings.createDefault();
		settings.setMusicEnabled(Boolean.FALSE);

		World game = World.create(scenario, null, "My game", null, null, settings, null);
		game.getTiles().addItem(TerrainType.EARTH_PLAIN);
		assertEquals("My game", game.getTitle());
		assertEquals(Boolean.FALSE, game.getSettings().getMusicEnabled());
		assertEquals(0, scenario.getGame().getTiles().getItemCount());
		assertEquals(Boolean.TRUE, scenario.getGame().getSettings().getMusicEnabled());
		assertNull(scenario.getGame().getOwner());
		assertFalse(game == scenario.getGame());
	}
}
