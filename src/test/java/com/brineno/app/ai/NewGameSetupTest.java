package com.brineno.app.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.Realm;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.objective.TeamAssignment;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.a.d.values.Level;

/** Setting up a new game from a scenario (NewGameAction: Updater.applyPopulationChange with the chosen teams and starting money). */
class NewGameSetupTest {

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
	void chosenTeamsAndNationsAndStartingMoneyShapeTheNewGame() {
		Campaign campaign = Campaign.create(new PackId(), new SemanticVersion(1), "en", Level.ZERO, Realm.create(), null,
				"cfg", "title", null, false);
		Scenario scenario = campaign.addScenario(null);
		World map = scenario.getGame();
		WorldFixture.row(map, 3);
		for (int i = 1; i <= 3; i++) {
			Player p = WorldFixture.addPlayer(map, i);
			map.setNation(p.getNation());
			p.setCash(100);
		}
		World game = World.create(scenario, null, "My game", null, null, null, null);

		TeamAssignment setup = new TeamAssignment(scenario);
		ProvinceType team = ProvinceType.createWithKey("north", "North", 1, ByteValue.of(5));
		setup.addTeam(team);
		setup.setNation(0, team);
		setup.setNation(1, team);
		setup.setEnabled(2, false); // the third nation is left out of this game
		Updater.applyPopulationChange(game, setup, 0, 50); // 50% more starting money

		assertEquals(2, game.count());
		assertNull(game.getPlayerByKey(ByteValue.of(3)));
		assertNotNull(game.getPlayerAt(0).getCapital());
		assertSame(game.getPlayerAt(0).getCapital(), game.getPlayerAt(1).getCapital());
		assertSame(team, game.getPlayerAt(0).getCapital().getType());
		assertEquals(150, game.getPlayerAt(0).getCash());
		assertEquals(3, map.count()); // the scenario itself is left as it was
	}
}
