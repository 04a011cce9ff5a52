package com.brineno.app.diplomacy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.brineno.app.action.RequestOrder;
import com.brineno.app.map.Province;
import com.brineno.app.messages.Message;
import com.brineno.app.orders.DiplomacyOrder;
import com.brineno.app.save.Record;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;

/** Province trading: a nation offers one of its provinces for a price (DiplomacyOrder PLACE_SELL); once the buyer accepts (RequestOrder), the province and the price change hands. */
class ProvinceTradeTest {

	@Test
	void acceptedSaleHandsOverTheProvinceForThePrice() {
		World world = GameFixture.playable(2);
		world.getSettings().setShowFlags(Boolean.TRUE); // province trading on
		Player seller = world.getPlayerAt(0);
		Player buyer = world.getPlayerAt(1);
		Province land = world.getTiles().getItem(0);
		assertSame(seller, land.getOwner());
		Record food = world.getTerrain();
		buyer.setUnitBonus(food, 80);

		DiplomacyOrder offer = DiplomacyOrder.create(world, seller, buyer, ActionKind.PLACE_SELL, null, 0, food, 50, null, null, null, null, land);
		Message sent = offer.resolve(seller, world, null);
		assertNotNull(sent);
		sent.process(world);

		TopicMessage request = (TopicMessage) buyer.getEconomy().getEntry(0);
		assertNull(RequestOrder.create(seller, world, null, request, seller, true, false)); // only the buyer answers
		RequestOrder accept = RequestOrder.create(buyer, world, null, request, buyer, true, false);
		assertNotNull(accept);
		accept.process(world);

		assertSame(buyer, land.getOwner());
		assertEquals(30, buyer.getUnitBonus(food));
		assertEquals(50, seller.getUnitBonus(food));
	}
}
