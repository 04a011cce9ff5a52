package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import com.brineno.app.component.CivilizationComponent;
import com.brineno.app.component.DetectionComponent;
import com.brineno.app.component.PositionComponent;
import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.data.Unit;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.collection.OrderedMap;

/** Pillaging a town (Govern's Pillage dialog files SingleTargetOrder2, whose turn result is MoveArmy): the turn takes it and the town is stunned and loses happiness. */
class PillageTest {

	@Test
	void theTurnPillagesATownWhoseTypeAllowsIt() {
		World world = WorldFixture.empty();
		Province land = WorldFixture.row(world, 1)[0];
		Player player = WorldFixture.addPlayer(world, 1);
		land.setOwner(player);
		SnapshotData data = SnapshotData.create("town", "town");
		data.setPosition(PositionComponent.create(true, true));
		data.setDetection(DetectionComponent.create(1, 1, true, false));
		// the module's 'pillage: 1,3,0,-20,-10' (cost, turns without output, income %, population %, happiness)
		data.setCivilization(CivilizationComponent.create(EnhanceLevel.BASE, true, true, new Unit[0], 0, new OrderedMap(),
				0, 0, null, null, 1, 3, 0, -20, -10, false, 0, 0));
		Snapshot town = WorldFixture.place(world, 7, data, land);

		MoveArmy pillage = MoveArmy.create(player, world, null, town); // what the filed SingleTargetOrder2 resolves to
		assertNotNull(pillage);
		pillage.process(world);

		assertEquals(3, town.province.getStunTurns());
		assertEquals(90, town.province.getLoyalty());
	}
}
