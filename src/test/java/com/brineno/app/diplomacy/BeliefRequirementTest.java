package com.brineno.app.diplomacy;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.component.GeneratorComponent;
import com.brineno.app.data.Estate;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.OrderedMap;

/** A type that needs a belief (needsBelief) is built by the players whose alliance holds that belief. */
class BeliefRequirementTest {

	@Test
	void aPlayerOfTheNeededBeliefIsEligible() {
		World world = WorldFixture.empty();
		Player me = WorldFixture.addPlayer(world, 1);
		Player other = WorldFixture.addPlayer(world, 2);
		Notice belief = new Notice();
		belief.key = ByteValue.of(3);
		Notification alliance = new Notification();
		alliance.key = ByteValue.of(7);
		alliance.notice = belief;
		me.setDiplomacy(alliance);
		GeneratorComponent type = GeneratorComponent.create(new OrderedMap(), 0, false, 0, false, false, false, false, false, null, null,
				new BuildingType[0], new Estate[0], belief, true, new OrderedMap(), 0);

		assertTrue(type.isEligible(world, me));
		assertFalse(type.isEligible(world, other)); // no alliance, so no belief
	}
}
