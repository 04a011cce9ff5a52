package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.WorldFixture;
import com.brineno.app.world.World;

/** Abandoning a settlement (AbandonDialog's order): the province turns neutral, the settlement stays, the cost is paid. */
class RemoveUnitActionTest {

	@Test
	void abandonLeavesTheSettlementNeutralAndPaysItsCost() {
		World world = WorldFixture.empty();
		world.getSettings().setHideLabels(Boolean.TRUE); // action points on
		Province land = WorldFixture.row(world, 1)[0];
		Player player = WorldFixture.addPlayer(world, 1);
		land.setOwner(player);
		Snapshot town = WorldFixture.place(world, 7, WorldFixture.settlement(true, 2), land);
		player.setGold(10);

		RemoveUnitAction abandon = RemoveUnitAction.create(player, world, null, town);
		assertNotNull(abandon);
		abandon.process(world);

		assertFalse(land.hasOwner());
		assertFalse(town.ownership.hasOwner());
		assertSame(town, world.getPieceListByKey(town.getKey()));
		assertEquals(8, player.getGold());
	}

	@Test
	void settlementWithoutTheAbandonOptionCannotBeAbandoned() {
		World world = WorldFixture.empty();
		Province land = WorldFixture.row(world, 1)[0];
		Player player = WorldFixture.addPlayer(world, 1);
		land.setOwner(player);
		Snapshot town = WorldFixture.place(world, 7, WorldFixture.settlement(false, 0), land);

		assertNull(RemoveUnitAction.create(player, world, null, town));
	}
}
