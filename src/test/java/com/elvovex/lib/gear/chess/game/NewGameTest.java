package com.elvovex.lib.gear.chess.game;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.brineno.app.world.GameFixture;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.gear.chess.game.search.AlphaBetaEngine;
import com.elvovex.lib.gear.chess.game.search.EngineRegistry;
import com.elvovex.lib.gear.chess.game.search.SearchEngine;

/** The Modding menu's chess: a new game from the start position seats both colours, ready to play. */
class NewGameTest {

	@Test
	void newGameSeatsBothColoursReadyToPlay() {
		SystemFacade system = BootController.systemInfo;
		BootController.systemInfo = GameFixture.systemClock();
		SearchEngine old = EngineRegistry.getCurrent();
		EngineRegistry.setCurrent(AlphaBetaEngine.create()); // as the chess panel's load task does
		try {
			Game game = Game.newGame();
			assertEquals(GameStatus.READY, game.getStatus());
			assertEquals(2, game.getPlayerCount());
			assertEquals(Color.WHITE, game.getPlayer(Color.WHITE).getColor());
			assertEquals(State.ALIVE, game.getPlayer(Color.BLACK).getState());
		} finally {
			EngineRegistry.setCurrent(old);
			BootController.systemInfo = system;
		}
	}
}
