package com.brineno.app.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.action.ArmyOrder;
import com.brineno.app.action.DeclareWar;
import com.brineno.app.action.DisembarkOrder;
import com.brineno.app.action.MoveEvent;
import com.brineno.app.action.RecruitAction;
import com.brineno.app.action.RequestOrder;
import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.order.OrderQueueList;
import com.brineno.app.orders.ByteDataOrder;
import com.brineno.app.orders.DeclareWarOrder;
import com.brineno.app.orders.DiplomacyOrder;
import com.brineno.app.orders.IndexedLabeledOrder;
import com.brineno.app.orders.PathMoveOrder;
import com.brineno.app.orders.TargetPairOrder;
import com.brineno.app.orders.UnitOnlyOrder;
import com.brineno.app.search.Scoreboard;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.GameFixture;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.handle.InputByteHandle;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.random.SeededRandom;

/**
 * Playing the shipped placeholder map (data/user/map/placeholder.aocb) as a new game does
 * (NewGameTask.createMatch: the scenario loaded by ModuleLoader.loadBundleScenario, World.create,
 * Updater.setupGame, assignNation, startGame), each order run through the turn code (Updater.runTurn):
 * a province recruits an army, the army moves and attacks, a town builds an improvement.
 */
class PlaceholderMapPlayTest {

	private static SystemFacade saved;
	private static Locale locale;
	private static Object session;

	@BeforeAll
	static void clock() throws Exception {
		saved = BootController.systemInfo;
		BootController.systemInfo = GameFixture.systemClock();
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		session = GameFixture.installSession(); // the AI's turn reads the running game's session
	}

	@AfterAll
	static void restore() throws Exception {
		BootController.systemInfo = saved;
		GameFixture.swapDefaultLocale(locale);
		GameFixture.restoreSession(session);
	}

	/** Collects what a load reports. */
	private static final class Result extends Callback {
		Object value;
		Exception error;

		@Override
		public void succeed(Object cookie) {
			value = cookie;
		}

		@Override
		public void fail(Exception e) {
			error = e;
		}
	}

	/** A new game on the placeholder's scenario, the first nation played by a user. */
	private static World newGame() throws Exception {
		byte[] bundle;
		try (InputStream in = PlaceholderMapPlayTest.class.getResourceAsStream("/data/user/map/placeholder.aocb")) {
			bundle = in.readAllBytes();
		}
		Result loaded = new Result();
		ModuleLoader.getInstance().loadBundleScenario(loaded, new InputByteHandle(bundle), ByteValue.of(1));
		assertNull(loaded.error);
		Scenario scenario = (Scenario) loaded.value;
		World world = World.create(scenario, null, scenario.getName(), null, null, GameSettings.loadSettings(scenario), null);
		Updater.setupGame(world, GameFixture.START, SeededRandom.create());
		Updater.assignNation(world, UserId.create(UserType.PEER, 7), world.getPlayerAt(0));
		Updater.startGame(world, GameFixture.START);
		return world;
	}

	/** The events of the last turn run. */
	private static Message[] events;

	/** Runs one turn with the given orders of the player; returns the next turn's world, its events applied. */
	private static World turn(World world, Player player, Order... orders) {
		OrderQueueList input = new OrderQueueList(world.count());
		if (player != null) {
			OrderQueue queue = new OrderQueue(player);
			for (Order order : orders) {
				queue.add(order);
			}
			input.setQueue(queue);
		}
		World next = Updater.runTurn(false, world, GameFixture.START, input, new Scoreboard(), null);
		events = next.getEvents();
		next.applyEvents();
		return next;
	}

	private static boolean hasEvent(Class<?> type) {
		for (Message event : events) {
			if (type.isInstance(event)) {
				return true;
			}
		}
		return false;
	}

	/** The army piece type of the map: the one a province recruits. */
	private static SnapshotData army(World world) {
		for (int i = 0; i < world.getPieceTotal(); i++) {
			if (world.getPiece(i).hasGenerator) {
				return world.getPiece(i);
			}
		}
		return null;
	}

	/** The player's one province (its capital, with the town). */
	private static Province home(World world, Player player) {
		for (int i = 0; i < world.getTiles().getItemCount(); i++) {
			Province province = world.getTiles().getItem(i);
			if (player.equals(province.getOwner())) {
				return province;
			}
		}
		return null;
	}

	/** The army of the player standing in the province, or null. */
	private static Snapshot armyIn(Province province, Player player) {
		for (int i = 0; i < province.getPieceCount(); i++) {
			Snapshot piece = province.getPiece(i);
			if (piece.hasBattle && player.equals(piece.ownership.getOwner())) {
				return piece;
			}
		}
		return null;
	}

	/** Recruits 1000 troops in the player's province; returns the next turn's world. */
	private static World recruit(World world) {
		Player me = world.getPlayerAt(0);
		Province home = home(world, me);
		assertTrue(home.hasArmyAt(world)); // the province's command panel offers Create
		return turn(world, me, IndexedLabeledOrder.create(world, home, army(world), 1000, null));
	}

	@Test
	void recruitingRaisesAnArmyThatStandsInTheProvinceNextTurn() throws Exception {
		World world = newGame();
		int cash = world.getPlayerAt(0).getCash();

		World next = recruit(world);

		assertTrue(hasEvent(RecruitAction.class));
		Player me = next.getPlayerAt(0);
		Snapshot army = armyIn(home(next, me), me);
		assertNotNull(army);
		assertEquals(1000, army.troops.getValue());
		assertTrue(me.getCash() < cash + 1000); // the troops were paid for (10 per 1000)
	}

	@Test
	void anArmyMovesToANeighbourAndAttacksANationAtWar() throws Exception {
		World world = recruit(newGame());
		Player me = world.getPlayerAt(0);
		Province at = home(world, me);
		Province target = home(world, world.getPlayerAt(1));

		// march over the free provinces (the row between the two nations) up to the enemy's, a neighbour a turn
		ByteValue from = null;
		while (!at.isConnected(target)) {
			Province next = null;
			for (int i = 0; i < at.getBorderCount(); i++) {
				if (!at.getNeighbor(i).getKey().equals(from)) {
					next = at.getNeighbor(i);
				}
			}
			from = at.getKey();
			world = turn(world, me, PathMoveOrder.create(world, at, me, new Province[] {at, next}, 500, false));
			assertTrue(hasEvent(MoveEvent.class));
			me = world.getPlayerAt(0);
			at = world.getTiles().findItem(next.getKey());
			target = world.getTiles().findItem(target.getKey());
			assertNotNull(armyIn(at, me));
		}

		// declare war, then attack the enemy's province
		world = turn(world, me, DeclareWarOrder.create(world, me, world.getPlayerAt(1)));
		assertTrue(hasEvent(DeclareWar.class));
		me = world.getPlayerAt(0);
		at = world.getTiles().findItem(at.getKey());
		target = world.getTiles().findItem(target.getKey());
		world = turn(world, me, PathMoveOrder.create(world, at, me, new Province[] {at, target}, 500, true));

		assertTrue(hasEvent(MoveEvent.class));
		assertSame(world.getPlayerAt(0), world.getTiles().findItem(target.getKey()).getOwner()); // the attack took the province
		assertSame(world.getPlayerAt(0), world.getTiles().findItem(target.getKey()).getCivPiece().ownership.getOwner()); // and its town
	}

	@Test
	void aTownBuildsTheImprovement() throws Exception {
		World world = turn(newGame(), null); // a turn of income first
		Player me = world.getPlayerAt(0);
		Snapshot town = home(world, me).getCivPiece();
		assertTrue(town.province.clearOwner(world)); // Govern's Build... is enabled

		World next = turn(world, me, TargetPairOrder.create(world, town, world.getEstate(0)));

		assertTrue(hasEvent(DisembarkOrder.class));
		assertTrue(home(next, next.getPlayerAt(0)).getCivPiece().province.hasUnit(next.getEstate(0)));
	}

	@Test
	void aFortifiedTownDefendsWithTheTownTypesHundredPercent() throws Exception {
		World world = newGame();
		Player me = world.getPlayerAt(0);
		Snapshot town = home(world, me).getCivPiece();

		World next = turn(world, me, UnitOnlyOrder.create(world, town)); // the Defense dialog's Fortify

		assertEquals(100, home(next, next.getPlayerAt(0)).getCivPiece().province.getDefenseBonus());
	}

	@Test
	void theAiRecruitsAndMovesInItsOwnTurns() throws Exception {
		World world = newGame();
		Player ai = world.getPlayerAt(1);
		if (!AiLevel.isAiPlayer(ai.getConfig())) {
			ai.setAccount(AiLevel.NORMAL.getKey());
		}
		boolean recruited = false;
		boolean moved = false;
		for (int t = 0; t < 3; t++) {
			OrderQueueList queues = Ai.runAllAi(Ai.cancelFlag, world, new Scoreboard(), false, null, null);
			OrderQueue queue = queues.getQueueFor(world.getPlayerAt(1));
			for (int i = 0; i < queue.size(); i++) {
				recruited |= queue.getOrder(i) instanceof IndexedLabeledOrder;
				moved |= queue.getOrder(i) instanceof PathMoveOrder;
			}
			assertTrue(queue.peek() instanceof ByteDataOrder); // the plan ran to its end: the AI's mind is stored last
			world = Updater.runTurn(false, world, GameFixture.START, queues, new Scoreboard(), null);
			world.applyEvents();
		}
		assertTrue(recruited);
		assertTrue(moved);
	}
	@Test
	void theAiAnswersAProvinceSaleOfferTheNextTurn() throws Exception {
		World world = newGame();
		Player me = world.getPlayerAt(0);
		Province land = home(world, me);
		// Sell a Province's Offer (SellListener), at the price the AI pays here: the town yields no gold on this map
		world = turn(world, me, DiplomacyOrder.create(world, me, world.getPlayerAt(1), ActionKind.PLACE_SELL, null, 0, world.getTerrain(), 0, null, null, null, null, land));
		assertTrue(hasEvent(ArmyOrder.class)); // the offer was filed with the map's own rules

		OrderQueueList queues = Ai.runAllAi(Ai.cancelFlag, world, new Scoreboard(), false, null, null);
		World next = Updater.runTurn(false, world, GameFixture.START, queues, new Scoreboard(), null);
		events = next.getEvents();
		next.applyEvents();

		assertTrue(hasEvent(RequestOrder.class));
		assertSame(next.getPlayerAt(1), next.getTiles().findItem(land.getKey()).getOwner());
		assertSame(next.getPlayerAt(1), next.getTiles().findItem(land.getKey()).getCivPiece().ownership.getOwner()); // and its town
	}
}
