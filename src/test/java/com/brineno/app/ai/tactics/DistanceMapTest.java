package com.brineno.app.ai.tactics;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.lang.reflect.Constructor;

import org.junit.jupiter.api.Test;

import com.brineno.app.ai.planner.TurnContext;
import com.brineno.app.ai.scoring.ledger.Ledger;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.game.logic.control.ai.personality.AiPersonality;
import com.brineno.app.input.GameController;
import com.brineno.app.map.Province;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.WorldFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.game.ai.AiLevel;

/** The AI's distance map: how many steps each province lies from the border, negative on its own side. */
class DistanceMapTest {

	/** The planner context the AI builds for a player's turn (its constructor is package-private). */
	private static TurnContext contextFor(World world, Player me) throws Exception {
		GameController game = new GameController(world, new OrderQueue(me), false, false, null);
		Constructor<TurnContext> c = TurnContext.class.getDeclaredConstructor(GameController.class, Searcher.class,
				AiLevel.class, AiPersonality.class, Ledger.class);
		c.setAccessible(true);
		return c.newInstance(game, null, null, null, null);
	}

	@Test
	void innerRingsCountAwayFromTheBorder() throws Exception {
		// a row of five land provinces: 0 1 2 are ours, 3 4 another player's
		World world = WorldFixture.empty();
		Province[] row = WorldFixture.row(world, 5);
		Player me = WorldFixture.addPlayer(world, 1);
		Player other = WorldFixture.addPlayer(world, 2);
		for (int i = 0; i < 5; i++) {
			row[i].setOwner(i < 3 ? me : other);
		}

		DistanceMap map = contextFor(world, me).getPlanner();

		int[] allied = new int[5];
		int[] reach = new int[5];
		for (int i = 0; i < 5; i++) {
			allied[i] = map.getAlliedDistance(world.getTiles().indexOf(row[i]));
			reach[i] = map.getReachDistance(world.getTiles().indexOf(row[i]));
		}
		assertArrayEquals(new int[] {-2, -1, 0, 1, 2}, allied);
		assertArrayEquals(new int[] {-2, -1, 0, 1, 2}, reach);
	}
}
