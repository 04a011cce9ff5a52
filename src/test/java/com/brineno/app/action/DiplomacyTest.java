package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.locale.clock.CalendarTime;

/** Diplomacy between nations: declaring war (DeclareWar) and cancelling a treaty into a cease fire (CeaseFire). */
class DiplomacyTest {

	private final World world = WorldFixture.empty();
	private final Player me;
	private final Player other;

	DiplomacyTest() {
		WorldFixture.row(world, 2);
		world.getSettings().setAnimationsEnabled(Boolean.TRUE); // scanning on: nations meet by exploring
		me = WorldFixture.addPlayer(world, 1);
		other = WorldFixture.addPlayer(world, 2);
		world.setClock(GameClock.start(CalendarTime.of(2020, 1, 1)));
	}

	@Test
	void declarationOfWarPutsBothSidesAtWarOnceAndOnlyOnKnownNations() {
		assertNull(DeclareWar.create(me, world, null, me, other, 0, 0)); // not met yet
		me.getMissions().addRecipient(other);
		assertNull(DeclareWar.create(other, world, null, me, other, 0, 0)); // only the declaring side may send it

		DeclareWar war = DeclareWar.create(me, world, null, me, other, 0, 0);
		assertNotNull(war);
		war.process(world);
		assertEquals(Stance.AT_WAR, me.militaryState.getRelation(other));
		assertEquals(Stance.AT_WAR, other.militaryState.getRelation(me));
		assertTrue(other.getMissions().hasRecipient(me)); // the attacked nation now knows its attacker
		assertNull(DeclareWar.create(me, world, null, me, other, 0, 0)); // already at war
	}

	@Test
	void cancellingAnAllianceLeavesACeaseFireOnBothSides() {
		assertNull(CeaseFire.create(me, world, null, me, other, 0, 0)); // neutral: nothing to cancel
		me.militaryState.setRelation(other, Stance.ALLIANCE, false);
		other.militaryState.setRelation(me, Stance.ALLIANCE, true);

		CeaseFire cancel = CeaseFire.create(me, world, null, me, other, 0, 0);
		assertNotNull(cancel);
		cancel.process(world);
		assertEquals(Stance.CEASE_FIRE, me.militaryState.getRelation(other));
		assertEquals(Stance.CEASE_FIRE, other.militaryState.getRelation(me));
		assertEquals(-Stance.ALLIANCE.getCancelPenalty(), me.militaryState.getBonus(other));
	}
}
