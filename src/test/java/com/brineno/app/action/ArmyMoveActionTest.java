package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.component.ArmComponent;
import com.brineno.app.component.PositionComponent;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.WorldFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.collection.OrderedMap;

/** The army move order: its gold check and the action-point cost it takes from the mover's gold. */
class ArmyMoveActionTest {

	@Test
	void moveSpendsActionPointsFromGold() {
		World world = WorldFixture.empty();
		world.getSettings().setHideLabels(Boolean.TRUE); // action points on
		Province home = WorldFixture.row(world, 1)[0];
		Player player = WorldFixture.addPlayer(world, 1);
		home.setOwner(player);
		Snapshot army = WorldFixture.place(world, 5, WorldFixture.army(3), home);
		player.setGold(10);

		ArmyMoveAction move = ArmyMoveAction.create(player, world, null, army);
		assertNotNull(move);
		move.process(world);

		assertEquals(7, player.getGold());
		assertTrue(army.stance.isAttacking());
	}

	@Test
	void moveRefusedWhenGoldIsShort() {
		World world = WorldFixture.empty();
		world.getSettings().setHideLabels(Boolean.TRUE);
		Province home = WorldFixture.row(world, 1)[0];
		Player player = WorldFixture.addPlayer(world, 1);
		home.setOwner(player);
		Snapshot army = WorldFixture.place(world, 5, WorldFixture.army(3), home);
		player.setGold(2);

		assertNull(ArmyMoveAction.create(player, world, null, army));
	}

	@Test
	void pieceWithoutResourcesIsMovedForTheProvinceOwner() {
		World world = WorldFixture.empty();
		Province home = WorldFixture.row(world, 1)[0];
		Player player = WorldFixture.addPlayer(world, 1);
		home.setOwner(player);
		SnapshotData data = SnapshotData.create("fort", "fort"); // no owner component, so no ownership
		data.setPosition(PositionComponent.create(true, true));
		data.setArmy(ArmComponent.create(10, null, new OrderedMap(), 1, 1, 0, new OrderedMap(), false, 0, null,
				3, new OrderedMap(), false, 0, null, 0, new OrderedMap(), false, 0, 0, false, 0, 0, 0, 0, 0, false));
		Snapshot fort = WorldFixture.place(world, 5, data, home);

		ArmyMoveAction move = ArmyMoveAction.create(player, world, null, fort);
		assertNotNull(move);
		move.process(world);

		assertTrue(fort.stance.isAttacking());
	}
}
