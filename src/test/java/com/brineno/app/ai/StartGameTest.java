package com.brineno.app.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.action.InitEvent;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.objective.Ruler;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.locale.clock.CalendarTime;

/** Starting a set-up game (Updater.startGame): nations nobody joined are dropped (a defence goal's defenders go to the AI), and a game needs two players. */
class StartGameTest {

	private static World worldWithAccounts(int players, int joined) {
		World world = WorldFixture.empty();
		WorldFixture.row(world, players);
		for (int i = 1; i <= players; i++) {
			Player p = WorldFixture.addPlayer(world, i);
			if (i <= joined) {
				p.setAccount(UserId.create(UserType.UNIT, i));
			}
		}
		world.setClock(GameClock.start(CalendarTime.of(2020, 1, 1)));
		return world;
	}

	@Test
	void emptyNationsAreRemovedAndTheGameGoesLive() throws Exception {
		World world = worldWithAccounts(3, 2);
		Updater.startGame(world, CalendarTime.of(2020, 1, 1), true);

		assertEquals(2, world.count());
		assertNull(world.getPlayerByKey(ByteValue.of(3))); // the nation nobody joined
		assertTrue(world.getClock().isLive());
		assertEquals(1L, world.getClock().getTurn());
		assertTrue(world.getEvents()[0] instanceof InitEvent);
	}

	@Test
	void aGameWithOneJoinedPlayerCannotStart() {
		World world = worldWithAccounts(3, 1);
		assertThrows(FullException.class, () -> Updater.startGame(world, CalendarTime.of(2020, 1, 1), true));
	}

	@Test
	void anEmptyDefenderNationIsKeptAndPlayedByTheAi() throws Exception {
		World world = worldWithAccounts(3, 2);
		Player defender = world.getPlayerAt(2); // nobody joined it
		world.setObjective(Ruler.create(defender));
		Updater.startGame(world, CalendarTime.of(2020, 1, 1), true);

		assertEquals(3, world.count());
		assertTrue(AiLevel.isAiPlayer(defender.getConfig()));
	}
}
