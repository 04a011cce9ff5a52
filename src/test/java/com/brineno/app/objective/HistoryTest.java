package com.brineno.app.objective;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.locale.clock.CalendarTime;

/** The game's history chart (History): the ranking taken at a turn's end is found again by turn. */
class HistoryTest {

	@Test
	void rankingTakenAtEachTurnIsFoundByTurn() {
		World world = WorldFixture.empty();
		Province[] row = WorldFixture.row(world, 4);
		Player me = WorldFixture.addPlayer(world, 1);
		WorldFixture.addPlayer(world, 2);
		world.setObjective(OccupationObjective.create());
		GameClock clock = GameClock.start(CalendarTime.of(2020, 1, 1));
		clock.goLive(null);
		History history = world.getHistory();

		for (int turn = 1; turn <= 4; turn++) {
			if (turn != 3) { // no turn end recorded on turn 3
				me.clearCachedTotal();
				world.setClock(clock);
				history.takeSnapshot(world);
			}
			row[turn - 1].setOwner(me); // one more province each turn
			clock = clock.nextTurn(null);
		}

		assertEquals(1L, history.getSnapshotAt(0).getTime()); // turn 0 asks for the first
		assertEquals(250_000_000, history.getSnapshotAt(2).getRank(me));
		assertEquals(250_000_000, history.getSnapshotAt(3).getRank(me)); // the latest turn before it
		assertEquals(750_000_000, history.getSnapshotAt(4).getRank(me));
		assertEquals(4L, history.getSnapshotAt(9).getTime());
	}
}
