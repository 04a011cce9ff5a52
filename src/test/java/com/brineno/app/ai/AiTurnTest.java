package com.brineno.app.ai;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.component.BatComponent;
import com.brineno.app.component.DetectionComponent;
import com.brineno.app.component.GeneratorComponent;
import com.brineno.app.component.MovementComponent;
import com.brineno.app.component.PositionComponent;
import com.brineno.app.data.Estate;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.order.OrderQueueList;
import com.brineno.app.orders.ByteDataOrder;
import com.brineno.app.search.Scoreboard;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.game.ai.AiLevel;

/** The computer players' turn (Ai.runAllAi): each AI nation plans its orders and stores its mind; human nations are left alone. */
class AiTurnTest {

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
	void aiNationGetsAPlannedQueueAndHumanNationNone() throws Exception {
		World world = GameFixture.playable(2);
		// a troop type the AI can buy
		OrderedMap costs = new OrderedMap();
		costs.put(world.getTerrain(), 10);
		SnapshotData troop = SnapshotData.create("troop", "troop");
		troop.setKey(ByteValue.of(41));
		troop.setPosition(PositionComponent.create(true, true));
		troop.setDetection(DetectionComponent.create(1, 1, true, false));
		OrderedMap upkeep = new OrderedMap();
		upkeep.put(world.getTerrain(), 1);
		troop.setMovement(MovementComponent.create(new int[] {1, 1}, new int[] {1, 1}, new int[] {1, 1}, new OrderedMap(),
				new OrderedMap(), 0, 0, true, upkeep, false, false, false, false, false, false, false, false, false));
		troop.setBattle(BatComponent.create(0, 0, 0, 0));
		troop.setGenerator(GeneratorComponent.create(costs, 0, false, 0, false, false, false, false, false, null, null,
				new BuildingType[0], new Estate[0], null, true, new OrderedMap(), 0));
		world.setPieces(troop);
		Player human = world.getPlayerAt(0);
		Player ai = world.getPlayerAt(1);
		ai.setAccount(AiLevel.NORMAL.getKey());
		Updater.startGame(world, GameFixture.START, true);

		OrderQueueList queues = Ai.runAllAi(Ai.cancelFlag, world, new Scoreboard(), false, null, null);

		assertFalse(queues.hasQueueFor(human));
		assertTrue(queues.hasQueueFor(ai));
		OrderQueue queue = queues.getQueueFor(ai);
		assertTrue(queue.peek() instanceof ByteDataOrder); // the plan ran to its end: the AI's mind is stored last
	}
}
