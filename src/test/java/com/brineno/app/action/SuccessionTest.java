package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.locale.clock.CalendarTime;

/** The grand ruler candidacy checked each turn (Succession): a nation with 40% of the land and a lead of more than 5 points becomes the candidate, and loses it when the lead is gone. */
class SuccessionTest {

	@Test
	void dominantNationBecomesCandidateAndLosesItWhenOvertaken() {
		World world = WorldFixture.empty();
		Province[] row = WorldFixture.row(world, 5);
		Player big = WorldFixture.addPlayer(world, 1);
		Player other = WorldFixture.addPlayer(world, 2);
		GameClock clock = GameClock.start(CalendarTime.of(2020, 1, 1));
		clock.goLive(null);
		world.setClock(clock);
		for (int i = 0; i < 5; i++) {
			row[i].setOwner(i < 3 ? big : other); // 60% against 40%
		}

		Succession check = Succession.create(world);
		assertTrue(check.getView());
		assertSame(big, check.getSuccessor(world));
		check.process(world);
		assertSame(big, world.getTiles().getNegotiation().getPartner());

		row[2].setOwner(other); // now 40% against 60%: the other nation leads
		big.clearCachedTotal();
		other.clearCachedTotal();
		Succession next = Succession.create(world);
		assertSame(other, next.getSuccessor(world));

		row[4].setOwner(null); // 40% against 40%: no one leads
		big.clearCachedTotal();
		other.clearCachedTotal();
		Succession none = Succession.create(world);
		assertTrue(none.getView());
		none.process(world);
		assertNull(world.getTiles().getNegotiation().getPartner());
	}
}
