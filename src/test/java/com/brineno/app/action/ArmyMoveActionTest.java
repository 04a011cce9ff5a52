package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.WorldFixture;
import com.brineno.app.world.World;

/** The army move order: its gold check and the action-point cost it takes from the mover's gold. */
class ArmyMoveActionTest {

	@Test
	void moveSpendsActionPointsFromGold() {
		World world = WorldFixture.empty();
		world.getSettingsValues().setHideLabels(Boolean.TRUE); // action points on
		Province home = WorldFixture.row(world, 1)[0];
		Player player = WorldFixture.addPlayer(world, 1);
		home.setOwner(player);
		Snapshot army = WorldFixture.place(world, 5, WorldFixture.army(3), home);
		player.setGold(10);

		ArmyMoveAction move = ArmyMoveAction.create(player, world, null, army);
		assertNotNull(move);
		move.process(world);

		assertEquals(7, player.getGold());
		assertTrue(army.chat.isAttacking());
	}

	@Test
	void moveRefusedWhenGoldIsShort() {
		World world = WorldFixture.empty();
		world.getSettingsValues().setHideLabels(Boolean.TRUE);
		Province home = WorldFixture.row(world, 1)[0];
		Player player = WorldFixture.addPlayer(world, 1);
		home.setOwner(player);
		Snapshot army = WorldFixture.place(world, 5, WorldFixture.army(3), home);
		player.setGold(2);

		assertNull(ArmyMoveAction.create(player, world, null, army));
	}
}
