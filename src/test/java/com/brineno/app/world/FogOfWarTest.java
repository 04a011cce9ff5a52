package com.brineno.app.world;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.Updater;
import com.brineno.app.component.MovementComponent;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.VisibilityTracker;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.collection.OrderedMap;

/** Fog of war (World.updateVisibility, VisibilityTracker): a nation sees its land and the provinces next to it; enemy troops beyond that are hidden. */
class FogOfWarTest {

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
	void nationSeesItsLandAndNeighboursButNotEnemyTroopsBeyond() throws Exception {
		World world = GameFixture.playable(4); // a row of four nations' provinces
		GameSettings.createDefault().applyTo(world); // fog of war on
		SnapshotData troop = WorldFixture.army(1);
		troop.setMovement(MovementComponent.create(new int[] {20, 20}, new int[] {1, 1}, new int[] {1, 1}, new OrderedMap(),
				new OrderedMap(), 0, 0, true, new OrderedMap(), false, false, false, false, false, false, false, false, false));
		Snapshot near = WorldFixture.place(world, 30, troop, world.getTiles().getItem(1));
		Snapshot far = WorldFixture.place(world, 31, troop, world.getTiles().getItem(3));
		Updater.startGame(world, GameFixture.START, true);
		Player me = world.getPlayerAt(0);
		VisibilityTracker sight = me.getMissions();

		assertTrue(sight.isSeen(world, world.getTiles().getItem(0)));
		assertTrue(sight.isSeen(world, world.getTiles().getItem(1)));
		assertFalse(sight.isSeen(world, world.getTiles().getItem(2)));
		assertTrue(sight.canSee(world, near));
		assertFalse(sight.canSee(world, far));
	}
}
