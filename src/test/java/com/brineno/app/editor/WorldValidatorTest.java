package com.brineno.app.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;

/** The clean-up run on an edited or loaded world (WorldValidator.validateWorld): with revise on, nations without land or pieces are dropped. */
class WorldValidatorTest {

	@Test
	void revisingAWorldDropsNationsWithoutLandOrPieces() {
		World world = WorldFixture.empty();
		Province land = WorldFixture.row(world, 1)[0];
		Player holder = WorldFixture.addPlayer(world, 1);
		WorldFixture.addPlayer(world, 2);
		land.setOwner(holder);

		WorldValidator.validateWorld(world, true);
		assertEquals(1, world.count());
		assertSame(holder, world.getPlayerAt(0));
	}
}
