package com.brineno.app.campaign;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.locale.Locale;

/** The check each scenario of a campaign passes before it is published (Scenario.validate, run by Campaign.runScenarios): every nation has exactly one ruler. */
class ScenarioCheckTest {

	private static SystemFacade saved;
	private static Locale locale;

	/** A new campaign stamps its creation time from the framework clock; the refusal names the nation in the default locale. */
	@BeforeAll
	static void app() throws Exception {
		saved = BootController.systemInfo;
		BootController.systemInfo = GameFixture.systemClock();
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
	}

	@AfterAll
	static void restore() throws Exception {
		BootController.systemInfo = saved;
		GameFixture.swapDefaultLocale(locale);
	}

	@Test
	void scenarioPassesWithOneRulerPerNationAndFailsWithTwo() throws Exception {
		Campaign campaign = Campaign.create(new PackId(), new SemanticVersion(1), "en", Level.ZERO, Realm.create(), null,
				"cfg", "title", null, false);
		Scenario scenario = campaign.addScenario(null, "Duel", "Two nations", Picture2.fromBytes(Picture2.blankBytes));
		World world = scenario.getGame();
		world.setVersion("story");
		Province[] land = WorldFixture.row(world, 2);
		SnapshotData town = WorldFixture.settlement(false, 0);
		Player[] nations = {WorldFixture.addPlayer(world, 1), WorldFixture.addPlayer(world, 2)};
		for (int i = 0; i < 2; i++) {
			land[i].setOwner(nations[i]);
			WorldFixture.place(world, 10 + i, town, land[i]).ownership.setCommando(true);
		}
		scenario.validate();

		WorldFixture.place(world, 12, WorldFixture.army(1), land[0]).ownership.setCommando(true); // a second ruler
		assertThrows(FullException.class, scenario::validate);
	}
}
