package com.brineno.app.diplomacy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.brineno.app.action.DeclareWar;
import com.brineno.app.action.RequestOrder;
import com.brineno.app.orders.DiplomacyOrder;
import com.brineno.app.save.Record;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;

/** Asking for peace (a PEACE request with a tribute, answered by RequestOrder): refused, the tribute comes back and the war goes on; accepted, both sides are at peace and the tribute is paid. */
class PeaceRequestTest {

	private static TopicMessage ask(World world, Player from, Player to, Record tribute, int amount) {
		DiplomacyOrder.create(world, from, to, ActionKind.PEACE, tribute, amount, null, 0, null, null, null, null, null)
				.resolve(from, world, null).process(world);
		return (TopicMessage) to.getEconomy().getEntry(to.getEconomy().size() - 1);
	}

	@Test
	void refusedPeaceReturnsTheTributeAndAcceptedPeaceEndsTheWar() {
		World world = GameFixture.playable(2);
		Player me = world.getPlayerAt(0);
		Player enemy = world.getPlayerAt(1);
		me.getMissions().addRecipient(enemy);
		DeclareWar.create(me, world, null, me, enemy, 0, 0).process(world);
		Record food = world.getTerrain();
		me.setUnitBonus(food, 100);

		TopicMessage first = ask(world, me, enemy, food, 30);
		assertEquals(70, me.getUnitBonus(food)); // held while the request is open
		RequestOrder.create(enemy, world, null, first, enemy, false, false).process(world);
		assertEquals(100, me.getUnitBonus(food));
		assertEquals(Stance.AT_WAR, me.militaryState.getRelation(enemy));

		TopicMessage second = ask(world, me, enemy, food, 30);
		RequestOrder.create(enemy, world, null, second, enemy, true, false).process(world);
		assertEquals(Stance.AT_PEACE, me.militaryState.getRelation(enemy));
		assertEquals(Stance.AT_PEACE, enemy.militaryState.getRelation(me));
		assertEquals(70, me.getUnitBonus(food));
		assertEquals(30, enemy.getUnitBonus(food));
	}
}
