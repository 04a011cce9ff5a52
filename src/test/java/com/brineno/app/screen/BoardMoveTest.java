package com.brineno.app.screen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameSession;
import com.brineno.app.ai.Updater;
import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.campaign.Realm;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.map.TerrainType;
import com.brineno.app.map.edit.MapScroller;
import com.brineno.app.music.Music2;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.order.OrderQueueList;
import com.brineno.app.orders.IndexedLabeledOrder;
import com.brineno.app.orders.PathMoveOrder;
import com.brineno.app.save.Pair;
import com.brineno.app.search.GameScorer;
import com.brineno.app.search.Scoreboard;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.ui.dialog.MoveDialog;
import com.brineno.app.ui.dialog.MoveHandler;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ContentLoader;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.control.ResourceCatalog;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.handle.InputByteHandle;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.core.ui.toolkit.spi.AnimatedSource;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.game.menu.FlowScreen;
import com.elvovex.lib.gear.panel.StyledTextBase;
import com.elvovex.lib.gear.panel.StyledTextImpl;
import com.elvovex.lib.gear.panel.StyledTextProviderBase;
import com.elvovex.lib.gear.ui.actor.ModelHolder2;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * On the placeholder map a recruited army, picked for a move on the play screen, moves through the
 * board listener and the Move dialog: a click on the free neighbour opens the dialog on the army
 * and the path there (a move on land shows no Expenses panel, and Move is off at count 0), 100% and
 * Move file the move of all its troops, and the next turn the army stands in the neighbour and its
 * town is taken. A path from land onto water is shown as an embark.
 */
class BoardMoveTest {

	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private final ListenerFacade facade = BootController.listenerFacade;
	private final SystemFacade clock = BootController.systemInfo;
	private final ContentLoader content = BootController.contentLoader;
	private final ResourceCatalog resources = BootController.resourceCatalog;
	private Locale locale;
	private Object session;
	private TextRenderer eventFont;
	private TextRenderer dialogFont;

	/** A proxy of the interface answering false, 0, null or a quiet proxy of the interface asked for. */
	private static <T> T quiet(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r == long.class ? 0L : r == float.class ? 0f
				: r == double.class ? 0d : r.isInterface() ? quiet(r) : null;
		}));
	}

	/** Collects what a load reports. */
	private static final class Result extends Callback {
		Object value;

		@Override
		public void succeed(Object cookie) {
			value = cookie;
		}

		@Override
		public void fail(Exception e) {
		}
	}

	@AfterEach
	void restore() throws Exception {
		Field current = UiFactory.class.getDeclaredField("instance");
		current.setAccessible(true);
		current.set(null, null);
		ToolkitHolder.setInstance(toolkit);
		BootController.listenerFacade = facade;
		BootController.systemInfo = clock;
		BootController.contentLoader = content;
		BootController.resourceCatalog = resources;
		GameFixture.swapDefaultLocale(locale);
		GameFixture.restoreSession(session);
		Music2.setEventPlayer(eventFont);
		Music2.setDialogPlayer(dialogFont);
		Environment.DEFAULT.register(StyledTextBase.FACTORY.createFactory());
	}

	/** Runs one turn with the first player's orders; returns the next turn's world, its events applied. */
	private static World turn(World world, com.brineno.app.order.Order order) {
		OrderQueueList input = new OrderQueueList(world.count());
		OrderQueue queue = new OrderQueue(world.getPlayerAt(0));
		queue.add(order);
		input.setQueue(queue);
		World next = Updater.runTurn(false, world, GameFixture.START, input, new Scoreboard(), null);
		next.applyEvents();
		return next;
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

	@Test
	void moveFilesTheArmysPathAndCount() throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		BootController.systemInfo = GameFixture.systemClock();
		session = GameFixture.installSession(); // the user's preferences
		byte[] bundle;
		try (InputStream in = BoardMoveTest.class.getResourceAsStream("/data/user/map/placeholder.aocb")) {
			bundle = in.readAllBytes();
		}
		Result loaded = new Result(); // a new game on the placeholder, as NewGameTask starts it
		ModuleLoader.getInstance().loadBundleScenario(loaded, new InputByteHandle(bundle), ByteValue.of(1));
		Scenario scenario = (Scenario) loaded.value;
		World start = World.create(scenario, null, scenario.getName(), null, null, GameSettings.loadSettings(scenario), null);
		Updater.setupGame(start, GameFixture.START, SeededRandom.create());
		Updater.assignNation(start, UserId.create(UserType.PEER, 7), start.getPlayerAt(0));
		Updater.startGame(start, GameFixture.START);
		Province home = null;
		for (int i = 0; i < start.getTiles().getItemCount(); i++) {
			if (start.getPlayerAt(0).equals(start.getTiles().getItem(i).getOwner())) {
				home = start.getTiles().getItem(i);
			}
		}
		SnapshotData type = null; // the map's army, the one a province recruits
		for (int i = 0; i < start.getPieceTotal(); i++) {
			if (start.getPiece(i).hasGenerator) {
				type = start.getPiece(i);
			}
		}
		World world = turn(start, IndexedLabeledOrder.create(start, home, type, 1000, null)); // Create...: 1000 troops
		Player me = world.getPlayerAt(0);
		home = world.getTiles().findItem(home.getKey());
		Snapshot army = armyIn(home, me);
		assertNotNull(army);
		Province free = home.getNeighbor(0);

		ToolkitHolder.setInstance(quiet(Toolkit.class));
		BootController.listenerFacade = quiet(ListenerFacade.class);
		BootController.contentLoader = quiet(ContentLoader.class);
		BootController.resourceCatalog = quiet(ResourceCatalog.class);
		eventFont = Music2.getEventPlayer();
		dialogFont = Music2.getDialogPlayer();
		Music2.setEventPlayer(quiet(TextRenderer.class)); // the skin's fonts
		Music2.setDialogPlayer(quiet(TextRenderer.class));
		Environment.DEFAULT.register(new StyledTextProviderBase() { // the styled text view, drawing nothing
			@Override
			public ViewHandle create(ViewCache cache) {
				return new StyledTextImpl(new ModelHolder2(new ItemStyle(null, null, 0, null, null)));
			}
		});
		Realm looks = Realm.create(); // the looks of the world's goods
		looks.addMatter(world.getTerrain(), Pair.create());
		for (int i = 0; i < world.getLastPlayerIndex(); i++) {
			looks.addMatter(world.getPlayer(i), Pair.create());
		}
		World shown = world;
		Scoreboard paths = new Scoreboard(); // the running game's path finder over its world
		paths.apply(new GameScorer() {
			@Override
			protected World game() {
				return shown;
			}
		}, world.getTiles().getItemCount());
		GameSession game = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] { GameSession.class },
				(proxy, method, args) -> method.getName().equals("getWorld") ? shown : method.getName().equals("getSettings") ? looks
						: method.getName().equals("getAppInfo") ? paths
						: method.getName().equals("getCurrentPlayer") || method.getName().equals("getData") ? me : null);
		BootController.systemInfo = quiet(SystemFacade.class); // the window's system checks
		AppWindow window = new AppWindow(quiet(AnimatedSource.class), false);
		Field current = UiFactory.class.getDeclaredField("instance");
		current.setAccessible(true);
		current.set(null, window);
		window.setSize(1024, 640);

		// the play screen as it takes orders (its other panels need a running game to be built)
		Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		PlayScreen screen = (PlayScreen) unsafe.getType().getMethod("allocateInstance", Class.class).invoke(unsafe.get(null), PlayScreen.class);
		Field gameField = FlowScreen.class.getDeclaredField("session");
		gameField.setAccessible(true);
		gameField.set(screen, game);
		List<Object[]> filed = new ArrayList<>();
		screen.tradePanel = new MoveDialog(game, new MoveHandler() { // what the play screen files (InputRecorder.setProvinceBorders)
			@Override
			public void executeMove(Province from, Player player, Province[] path, int count, boolean commander) {
				filed.add(new Object[] { from, player, path, count, commander });
			}

			@Override
			public void perform() {
			}
		});
		BoardListener listener = new BoardListener(screen, null);
		screen.board = new MapScroller(game, listener);
		// the army picked for a move (PlayScreen.showTargets): its reach highlighted
		screen.board.setSnapshot(army);
		screen.board.setHighlighted(home);
		screen.board.setHighlighted(free);
		screen.state = EntryState.ENTRY_INPUT_TARGET;

		listener.onTileClicked(0, 0, free, true);
		Field costs = MoveDialog.class.getDeclaredField("costsPanel");
		costs.setAccessible(true);
		Field confirm = MoveDialog.class.getDeclaredField("confirmButton");
		confirm.setAccessible(true);
		// a move on land costs nothing: no Expenses panel, and Move stays off at count 0
		assertEquals(Visibility.INVISIBLE_GONE, ((Component) costs.get(screen.tradePanel)).getVisibility());
		assertEquals(Enablement.DISABLED, ((Handle) confirm.get(screen.tradePanel)).getState());
		Field full = MoveDialog.class.getDeclaredField("fullPercentButton");
		full.setAccessible(true);
		((Handle) full.get(screen.tradePanel)).getListener().onPull(false, false); // 100%
		assertNotEquals(Enablement.DISABLED, ((Handle) confirm.get(screen.tradePanel)).getState());
		((Handle) confirm.get(screen.tradePanel)).getListener().onPull(false, false); // Move

		assertEquals(1, filed.size());
		Object[] move = filed.get(0);
		assertSame(home, move[0]);
		assertSame(me, move[1]);
		assertArrayEquals(new Province[] { home, free }, (Province[]) move[2]);
		assertEquals(1000, move[3]);

		World next = turn(world, PathMoveOrder.create(world, home, me, (Province[]) move[2], (Integer) move[3], (Boolean) move[4]));
		Province there = next.getTiles().findItem(free.getKey());
		assertNotNull(armyIn(there, next.getPlayerAt(0))); // the army stands there
		assertSame(next.getPlayerAt(0), there.getOwner()); // and has taken the free town

		// a path from land onto water embarks: the Expenses panel reads Embark Costs
		Province sea = world.getTiles().addItem(TerrainType.WATER);
		screen.tradePanel.setMoveSelection(null, null);
		screen.tradePanel.setMoveSelection(army, new Province[] { home, sea });
		assertEquals("Embark Costs", ((FramedPanel) costs.get(screen.tradePanel)).getText().toString());
	}
}
