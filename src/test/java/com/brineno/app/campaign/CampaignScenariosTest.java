package com.brineno.app.campaign;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.map.TerrainType;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.brineno.app.world2.Territory;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.a.d.values.Level;

/** A campaign's scenario list, as the map editor keeps it: each scenario edits its own copy of the map; scenarios can be copied, moved and removed. */
class CampaignScenariosTest {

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
	void scenariosAreEditedOnTheirOwnCopiesAndCanBeCopiedMovedAndRemoved() {
		Campaign campaign = Campaign.create(new PackId(), new SemanticVersion(1), "en", Level.ZERO, Realm.create(), null,
				"cfg", "title", null, false);
		World template = campaign.getConfig().getMap();
		Scenario first = campaign.addScenario(null, "First", "The first scenario", null);
		first.getGame().getTiles().addItem(TerrainType.WATER);
		assertEquals(0, template.getTiles().getItemCount());

		Scenario copy = campaign.copyScenario(first);
		assertEquals("First (copy)", copy.getName());
		assertEquals(1, copy.getGame().getTiles().getItemCount());
		copy.getGame().getTiles().addItem(TerrainType.WATER);
		assertEquals(1, first.getGame().getTiles().getItemCount());

		campaign.moveScenario(1, true);
		assertEquals("First (copy)", campaign.getScenario(0).getName());
		campaign.removeScenario(0);
		assertEquals(1, campaign.getScenarioCount());
		assertSame(first, campaign.findScenario((ByteValue) first.getKey()));
	}

	@Test
	void scenarioSummaryCountsTheTeamsNotTheCities() {
		Campaign campaign = Campaign.create(new PackId(), new SemanticVersion(1), "en", Level.ZERO, Realm.create(), null,
				"cfg", "title", null, false);
		Scenario scenario = campaign.addScenario(null, "First", "The first scenario", null);
		World world = scenario.getGame();
		world.setNature(Territory.create("town", ByteValue.of(1)));
		assertEquals(0, ScenarioSummary.create(scenario, false).getTeams());
		world.addProvince2(world.getNextProvinceId(), ProvinceType.createWithKey("Blue", "", 0, ByteValue.of(1)));
		world.addProvince2(world.getNextProvinceId(), ProvinceType.createWithKey("Red", "", 1, ByteValue.of(2)));
		assertEquals(2, ScenarioSummary.create(scenario, false).getTeams());
	}
}
