package com.brineno.app.screen;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameSession;
import com.brineno.app.campaign.Realm;
import com.brineno.app.map.Province;
import com.brineno.app.map.edit.MapScroller;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.save.Pair;
import com.brineno.app.ui.dialog.MoveDialog;
import com.brineno.app.ui.dialog.MoveHandler;
import com.brineno.app.search.GameScorer;
import com.brineno.app.search.Scoreboard;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.component.MovementComponent;
import com.brineno.app.component.BatComponent;
import com.elvovex.lib.collection.OrderedMap;
import com.brineno.app.world.WorldFixture;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.control.ContentLoader;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.control.ResourceCatalog;
import com.brineno.app.music.Music2;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.gear.panel.StyledTextBase;
import com.elvovex.lib.gear.panel.StyledTextImpl;
import com.elvovex.lib.gear.panel.StyledTextProviderBase;
import com.elvovex.lib.gear.ui.actor.ModelHolder2;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.core.ui.toolkit.spi.AnimatedSource;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.gear.game.menu.FlowScreen;
import com.elvovex.lib.gear.ware.tutorial.Stage;
import com.elvovex.lib.gear.ware.tutorial.TutorialManager;
import com.elvovex.lib.gear.ware.tutorial.TutorialRunner;
import com.elvovex.lib.gear.ware.tutorial.TutorialSequence;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * A tutorial stage waiting for a click on a province (TutorialMissions.targetClickAction with the
 * province's key, as "select the Ligurians" waits for province 98) moves on when that province is
 * clicked on the play screen's board (its BoardListener, which the map's input handler calls).
 */
class TutorialProvinceClickTest {

	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private final SystemFacade clock = BootController.systemInfo;
	private final ListenerFacade facade = BootController.listenerFacade;
	private final ContentLoader content = BootController.contentLoader;
	private final ResourceCatalog resources = BootController.resourceCatalog;
	private TextRenderer eventFont;
	private TextRenderer dialogFont;
	private Object session;
	private Locale locale;

	/** A proxy of the interface answering false, 0, null or a quiet proxy of the interface asked for. */
	private static <T> T quiet(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r == long.class ? 0L : r == float.class ? 0f
				: r == double.class ? 0d : r.isInterface() ? quiet(r) : null;
		}));
	}

	@AfterEach
	void restore() throws Exception {
		TutorialManager.setCurrent(TutorialRunner.EMPTY);
		Field current = UiFactory.class.getDeclaredField("instance");
		current.setAccessible(true);
		current.set(null, null);
		ToolkitHolder.setInstance(toolkit);
		BootController.systemInfo = clock;
		BootController.listenerFacade = facade;
		BootController.contentLoader = content;
		BootController.resourceCatalog = resources;
		Music2.setEventPlayer(eventFont);
		Music2.setDialogPlayer(dialogFont);
		Environment.DEFAULT.register(StyledTextBase.FACTORY.createFactory());
		GameFixture.restoreSession(session);
		GameFixture.swapDefaultLocale(locale);
	}

	@Test
	void clickingTheStagesProvinceAdvancesTheTutorial() throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		session = GameFixture.installSession();
		World world = GameFixture.playable(2);
		Province home = world.getTiles().getItem(0);
		Province target = world.getTiles().getItem(1); // the neighbour, player 2's
		SnapshotData troops = WorldFixture.army(1); // an army that moves one province a turn
		troops.setMovement(MovementComponent.create(new int[] {1, 1}, new int[] {1, 1}, new int[] {1, 1}, new OrderedMap(),
				new OrderedMap(), 0, 0, true, new OrderedMap(), false, false, false, false, false, false, false, false, false));
		troops.setBattle(BatComponent.create(0, 0, 0, 0));
		Snapshot army = WorldFixture.place(world, 50, troops, home);
		Scoreboard paths = new Scoreboard(); // the running game's path finder over its world
		paths.apply(new GameScorer() {
			@Override
			protected World game() {
				return world;
			}
		}, world.getTiles().getItemCount());
		Realm realm = Realm.create();
		realm.addMatter(world.getTerrain(), Pair.create());
		GameSession game = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] { GameSession.class },
				(proxy, method, args) -> method.getName().equals("getWorld") ? world : method.getName().equals("getSettings") ? realm
						: method.getName().equals("getAppInfo") ? paths
						: method.getName().equals("getCurrentPlayer") || method.getName().equals("getData") ? world.getPlayerAt(0) : null);
		ToolkitHolder.setInstance(quiet(Toolkit.class));
		BootController.systemInfo = quiet(SystemFacade.class);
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
		screen.tradePanel = new MoveDialog(game, quiet(MoveHandler.class));
		BoardListener listener = new BoardListener(screen, null);
		screen.board = new MapScroller(game, listener);
		// the army picked for a move (PlayScreen.showTargets): its reach highlighted
		screen.board.setSnapshot(army);
		screen.board.setHighlighted(target);
		screen.state = EntryState.ENTRY_INPUT_TARGET;

		TutorialSequence sequence = TutorialSequence.create(TutorialSequence.TYPE_A, 1)
			.addStage(Stage.create().addCondition(TutorialMissions.targetClickAction, target.getKey()));
		TutorialManager.setCurrent(TutorialRunner.of(sequence));

		listener.onTileClicked(0, 0, target, true); // "Attack their troops!": a click on the target province
		assertTrue(TutorialManager.getCurrent().isFinished()); // its one stage done
		Field selection = MoveDialog.class.getDeclaredField("selection");
		selection.setAccessible(true);
		assertSame(army, selection.get(screen.tradePanel)); // and the click still opens the Move dialog on the army
	}
}
