package com.brineno.app.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.component.BatComponent;
import com.brineno.app.component.DetectionComponent;
import com.brineno.app.component.GeneratorComponent;
import com.brineno.app.component.MovementComponent;
import com.brineno.app.component.PositionComponent;
import com.brineno.app.data.Estate;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.orders.DiplomacyOrder;
import com.brineno.app.save.Record;
import com.brineno.app.search.Scoreboard;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.locale.clock.CalendarTime;

/** The AI's diplomacy (AiTurnPlanner, run by Ai.runAllAi): a computer nation answers the requests sent to it last turn in its planned orders; a gift of support is accepted with thanks, and mail older than two turns is cleared. */
class AiDiplomacyTest {

	private static SystemFacade saved;
	private static Object session;

	@BeforeAll
	static void app() throws Exception {
		saved = BootController.systemInfo;
		BootController.systemInfo = GameFixture.systemClock();
		session = GameFixture.installSession();
	}

	@AfterAll
	static void restore() throws Exception {
		BootController.systemInfo = saved;
		GameFixture.restoreSession(session);
	}

	@Test
	void aiAcceptsAndThanksForLastTurnsSupport() throws Exception {
		World world = GameFixture.playable(2);
		world.getSettings().setShowArrows(Boolean.TRUE); // asset trading on
		world.getSettings().setHideLabels(Boolean.TRUE); // payments on
		world.getSettings().setShowFlags(Boolean.FALSE); // province trading off: else the AI bids for a province of ours one turn in 40 (a random choice), one more request
		Player human = world.getPlayerAt(0);
		Player ai = world.getPlayerAt(1);
		ai.setAccount(AiLevel.NORMAL.getKey());
		world.setPieces(troop(world));
		human.getMissions().addRecipient(ai);
		ai.getMissions().addRecipient(human);
		Record food = world.getTerrain();
		human.setUnitBonus(food, 100);
		Updater.startGame(world, GameFixture.START, true);
		DiplomacyOrder.create(world, human, ai, ActionKind.SUPPORT_OFFER, food, 100, null, 0, null, null, null, null, null)
				.resolve(human, world, null).process(world);
		world.setClock(world.getClock().nextTurn(CalendarTime.of(2020, 1, 2)));
		int before = ai.getUnitBonus(food);
		int notices = human.getEconomy().size();

		OrderQueue queue = Ai.runAllAi(Ai.cancelFlag, world, new Scoreboard(), false, null, null).getQueueFor(ai);
		for (int i = 0; i < queue.size(); i++) {
			queue.getOrder(i).execute(world);
		}

		assertEquals(before + 90, ai.getUnitBonus(food)); // the gift, less the tenth kept back
		assertEquals(notices + 1, human.getEconomy().size()); // the thanks
	}

	@Test
	void aiClearsMailOlderThanTwoTurns() throws Exception {
		World world = GameFixture.playable(2);
		world.getSettings().setShowFlags(Boolean.FALSE); // province trading off: else the AI bids for a province of ours one turn in 40 (a random choice), mail of its own
		Player human = world.getPlayerAt(0);
		Player ai = world.getPlayerAt(1);
		ai.setAccount(AiLevel.NORMAL.getKey());
		world.setPieces(troop(world));
		human.getMissions().addRecipient(ai);
		Updater.startGame(world, GameFixture.START, true);
		DiplomacyOrder.create(world, human, ai, ActionKind.ALLIANCE, null, 0, null, 0, null, null, null, null, null)
				.resolve(human, world, null).process(world);
		assertEquals(1, ai.getEconomy().size());
		world.setClock(world.getClock().nextTurn(CalendarTime.of(2020, 1, 2)).nextTurn(CalendarTime.of(2020, 1, 3))
				.nextTurn(CalendarTime.of(2020, 1, 4)));

		OrderQueue queue = Ai.runAllAi(Ai.cancelFlag, world, new Scoreboard(), false, null, null).getQueueFor(ai);
		for (int i = 0; i < queue.size(); i++) {
			queue.getOrder(i).execute(world);
		}

		assertEquals(0, ai.getEconomy().size());
	}

	/** A troop type the AI can buy and keep. */
	private static SnapshotData troop(World world) {
		OrderedMap costs = new OrderedMap();
		costs.put(world.getTerrain(), 10);
		OrderedMap upkeep = new OrderedMap();
		upkeep.put(world.getTerrain(), 1);
		SnapshotData troop = SnapshotData.create("troop", "troop");
		troop.setKey(ByteValue.of(41));
		troop.setPosition(PositionComponent.create(true, true));
		troop.setDetection(DetectionComponent.create(1, 1, true, false));
		troop.setMovement(MovementComponent.create(new int[] {1, 1}, new int[] {1, 1}, new int[] {1, 1}, new OrderedMap(),
				new OrderedMap(), 0, 0, true, upkeep, false, false, false, false, false, false, false, false, false));
		troop.setBattle(BatComponent.create(0, 0, 0, 0));
		troop.setGenerator(GeneratorComponent.create(costs, 0, false, 0, false, false, false, false, false, null, null,
				new BuildingType[0], new Estate[0], null, true, new OrderedMap(), 0));
		return troop;
	}
}
