package com.elvovex.lib.gear.game.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameScreen2;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.GameSnapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.director.single.GameState;
import com.elvovex.lib.gear.director.single.LegacyGameSession;
import com.elvovex.lib.gear.game.ai.Seat;

/** The seat row of a hotseat game set up by hand (GameScreen2 in SETUP): it is for the user waiting for a seat, and Join gives that user the nation. */
class SeatPanelJoinTest {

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
	void eachWaitingUserPicksAndJoinsANation() {
		World world = GameFixture.playable(2);
		KeyedList seats = new KeyedList(2L); // two hotseat players, as the new game form gives them
		for (int i = 0; i < 2; i++) {
			world.getPlayerAt(i).setAccount(null);
			seats.add(Seat.create(com.elvovex.lib.gear.game.ai.Player.playerAt(i + 1), i).getPlayer());
		}
		GameScreen2 session = new GameScreen2(null, GameSnapshot.create(world, seats), null);
		SeatPanel row = new SeatPanel(null) { // the nations as DiplomacyListModel lists them
			protected LegacyGameSession getStyle() { return session; }
			protected boolean isLocked() { return false; }
			protected Object getItem(int index) { return world.getPlayerAt(index); }
			protected int getItemCount() { return world.count(); }
			protected UserId getSeatOf(Object player) { return ((Player) player).getConfig(); }
			protected Surface getIcon(Object player) { return null; }
		};
		Player north = world.getPlayerAt(0);
		Player south = world.getPlayerAt(1);
		UserId first = session.getEntity().getUser();

		session.setup(north, true, null); // the first player joins north
		session.getRevision(); // DELAY_JOIN: the next hotseat player waits
		assertEquals(GameState.SETUP, session.getState());
		assertEquals(first, north.getConfig());
		session.setup(north, false, null); // the second picks north, which the first holds
		assertFalse(row.isSeated()); // so Join stays Join (disabled), not Disjoin
		session.setup(south, true, null);
		assertTrue(row.isSeated());
		assertEquals(session.getEntity().getUser(), south.getConfig());
		assertEquals(seats.get(1), session.getEntity());
	}
}
