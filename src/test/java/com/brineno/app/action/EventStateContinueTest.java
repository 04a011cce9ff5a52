package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.MapSettings;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.WorldFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.locale.clock.CalendarTime;

/** The per-turn update (EventStateContinue): a town's loyalty drifts under the happiness rule, else returns to 100. */
class EventStateContinueTest {

	private static int loyaltyAfterTurn(boolean happiness) throws Exception {
		World world = WorldFixture.empty();
		// the turn-end gold takes a root of this degree, a stored setting of the map (no setter)
		Field root = MapSettings.class.getDeclaredField("setting164");
		root.setAccessible(true);
		root.setInt(world.getTiles().getSettings(), 1);
		world.getSettings().setShowHistory(happiness); // the happiness rule
		Province land = WorldFixture.row(world, 1)[0];
		Player player = WorldFixture.addPlayer(world, 1);
		land.setOwner(player);
		Snapshot town = WorldFixture.place(world, 7, WorldFixture.settlement(false, 0), land);
		town.province.setLoyalty(80);

		EventStateContinue.create(world, GameClock.start(CalendarTime.of(2020, 1, 1)), new ObjectList()).process(world);
		return town.province.getLoyalty();
	}

	@Test
	void loyaltyDriftsByTheHappinessModifierWhenTheRuleIsOn() throws Exception {
		// the map's happiness modifiers are all 0 here: the drift is 0
		assertEquals(80, loyaltyAfterTurn(true));
	}

	@Test
	void loyaltyReturnsToNeutralWhenTheRuleIsOff() throws Exception {
		assertEquals(100, loyaltyAfterTurn(false));
	}
}
