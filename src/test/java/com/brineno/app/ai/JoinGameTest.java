package com.brineno.app.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.locale.clock.CalendarTime;

/** Taking seats in a game before it starts (Updater.assignNation, leaveGame, kickPlayer). */
class JoinGameTest {

	private static World lobby() {
		World world = WorldFixture.empty();
		WorldFixture.row(world, 2);
		WorldFixture.addPlayer(world, 1);
		WorldFixture.addPlayer(world, 2);
		world.setClock(GameClock.start(CalendarTime.of(2020, 1, 1)));
		return world;
	}

	@Test
	void accountTakesAFreeNationKeepsItOnRejoinAndCannotTakeAnotherOnesNation() throws Exception {
		World world = lobby();
		Player first = world.getPlayerAt(0);
		Player second = world.getPlayerAt(1);
		UserId me = UserId.create(UserType.UNIT, 1L);
		UserId you = UserId.create(UserType.UNIT, 2L);

		Updater.assignNation(world, me, first);
		assertEquals(me, first.getConfig());
		Updater.assignNation(world, me, second); // already in the game: keeps its nation
		assertNull(second.getConfig());
		assertSame(first, world.getCachedAccount(me));
		assertThrows(FullException.class, () -> Updater.assignNation(world, you, first));
	}

	@Test
	void leavingOrBeingKickedBeforeTheStartFreesTheNation() throws Exception {
		World world = lobby();
		Player first = world.getPlayerAt(0);
		Player second = world.getPlayerAt(1);
		UserId me = UserId.create(UserType.UNIT, 1L);
		UserId you = UserId.create(UserType.UNIT, 2L);
		Updater.assignNation(world, me, first);
		Updater.assignNation(world, you, second);

		Updater.leaveGame(world, me);
		Updater.kickPlayer(world, you);
		assertNull(first.getConfig());
		assertNull(second.getConfig());
	}
}
