package com.brineno.app.diplomacy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;

/** A player's relations (Diplomacy): reading one entry keeps the others. */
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
}
