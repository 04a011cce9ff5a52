package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.component.BatComponent;
import com.brineno.app.component.MovementComponent;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.map.Province;
import com.brineno.app.objective.ConquestObjective;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.collection.OrderedMap;

/** A doomed nation's collapse (Revolt, in the turn update of a turn-based conquest game): its lands and most of its treasury pass to its successor, which becomes its protector; its largest force regroups as its new centre. */
class NationCollapseTest {

	@Test
	void doomedNationHandsItsLandsToItsSuccessor() {
		World world = GameFixture.playable(2);
		GameSettings.createDefault().applyTo(world); // turn-based, fog of war
		world.setObjective(ConquestObjective.create());
		Player doomed = world.getPlayerAt(0);
		Player heir = world.getPlayerAt(1);
		Province home = world.getTiles().getItem(0);
		SnapshotData troop = WorldFixture.army(1);
		troop.setMovement(MovementComponent.create(new int[] {20, 20}, new int[] {1, 1}, new int[] {1, 1}, new OrderedMap(),
				new OrderedMap(), 0, 0, true, new OrderedMap(), false, false, false, false, false, false, false, false, false));
		troop.setBattle(BatComponent.create(0, 0, 0, 0));
		Snapshot big = WorldFixture.place(world, 20, troop, home);
		big.troops.setValue(40);
		Snapshot small = WorldFixture.place(world, 21, troop, home);
		small.troops.setValue(20);
		doomed.setCash(100);

		assertNull(Revolt.create(world, null)); // no successor named: not doomed
		doomed.setSuccessor(heir);
		Revolt collapse = Revolt.create(world, null);
		assertNotNull(collapse);
		collapse.process(world);

		assertEquals(75, heir.getCash());
		assertEquals(25, doomed.getCash());
		assertSame(heir, home.getOwner());
		assertEquals(Stance.PROTECTOR, doomed.militaryState.getRelation(heir));
		assertEquals(Stance.PROTECTORATE, heir.militaryState.getRelation(doomed));
		assertTrue(big.ownership.isCommando());
		assertEquals(1 + 20 + 5, big.troops.getValue()); // half the largest and a quarter of the rest
		assertNull(world.getPieceListByKey(small.getKey()));
		assertNull(doomed.getSuccessor());
	}
}
