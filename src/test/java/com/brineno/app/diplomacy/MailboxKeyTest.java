package com.brineno.app.diplomacy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.brineno.app.orders.DiplomacyOrder;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;

/** A message is filed under a key numbered by the sender's nation among the map's nations, whose list starts with the NULL nation (as every map's does). */
class MailboxKeyTest {

	@Test
	void eachNationCanSendARequest() {
		World world = GameFixture.playable(2);
		Player north = world.getPlayerAt(0);
		Player south = world.getPlayerAt(1);
		world.removeNation(north.getNation());
		world.removeNation(south.getNation());
		world.setNation(Province.create("null", "NULL", "region", 1, ByteValue.of(0)));
		world.setNation(north.getNation());
		world.setNation(south.getNation());
		north.getMissions().addRecipient(south);
		south.getMissions().addRecipient(north);

		DiplomacyOrder.create(world, north, south, ActionKind.ALLIANCE, null, 0, null, 0, null, null, null, null, null)
				.resolve(north, world, null).process(world);
		DiplomacyOrder.create(world, south, north, ActionKind.ALLIANCE, null, 0, null, 0, null, null, null, null, null)
				.resolve(south, world, null).process(world);

		assertEquals(2, north.getEconomy().size());
		assertEquals(2, south.getEconomy().size());
	}
}
