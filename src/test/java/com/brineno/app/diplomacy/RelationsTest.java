package com.brineno.app.diplomacy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;

/** A player's relations (Diplomacy): reading one entry keeps the others, and a save holds exactly the entries it writes. */
class RelationsTest {

	@Test
	void readingTheBonusKeepsTheWar() {
		World world = WorldFixture.empty();
		Player me = WorldFixture.addPlayer(world, 1);
		Player enemy = WorldFixture.addPlayer(world, 2);
		me.militaryState.setRelation(enemy, Stance.AT_WAR, true);

		assertEquals(0, me.militaryState.getBonus(enemy));
		assertEquals(Stance.AT_WAR, me.militaryState.getRelation(enemy));
		assertTrue(me.militaryState.isAttacker(enemy));
	}

	@Test
	void savedRelationsSkipAPlayerWhoLeftAndTheRestIsReadBack() throws Exception {
		World world = WorldFixture.empty();
		Player me = WorldFixture.addPlayer(world, 1);
		Player enemy = WorldFixture.addPlayer(world, 2);
		Player gone = WorldFixture.addPlayer(world, 3);
		world.removePlayer(gone);
		me.militaryState.getRelation(gone); // an old entry names the departed player again
		me.militaryState.setRelation(enemy, Stance.AT_WAR, true);
		me.militaryState.setBonus(enemy, 5);

		Diplomacy back = (Diplomacy) Diplomacy.codec.fromBytes(Diplomacy.codec.toBytes(me.militaryState, world), world);

		assertEquals(Stance.AT_WAR, back.getRelation(enemy));
		assertEquals(5, back.getBonus(enemy));
		assertEquals(1, back.relations.size());
	}
}
