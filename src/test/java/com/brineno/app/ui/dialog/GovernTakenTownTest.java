package com.brineno.app.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameSession;
import com.brineno.app.ai.Updater;
import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.campaign.Realm;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.music.Music2;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.order.OrderQueueList;
import com.brineno.app.orders.IndexedLabeledOrder;
import com.brineno.app.orders.PathMoveOrder;
import com.brineno.app.save.Pair;
import com.brineno.app.search.Scoreboard;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.city.ui.PopulationTooltip;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Picker;
import com.brineno.app.world.GameFixture;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.brineno.app.world.World;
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
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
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
 * On the placeholder map an army takes the free neighbouring province through the turn code
 * (MoveEvent's capture), and Govern's createConfig on its town fills the page as for a town of
 * the player's own: the town is the taker's.
 */
class GovernTakenTownTest {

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
		ToolkitHolder.setInstance(toolkit);
		BootController.listenerFacade = facade;
		BootController.systemInfo = clock;
		BootController.contentLoader = content;
		BootController.resourceCatalog = resources;
		Environment.DEFAULT.register(StyledTextBase.FACTORY.createFactory());
		GameFixture.swapDefaultLocale(locale);
		GameFixture.restoreSession(session);
		Music2.setEventPlayer(eventFont);
		Music2.setDialogPlayer(dialogFont);
	}

	/** Runs one turn with the first player's order; returns the next turn's world, its events applied. */
	private static World turn(World world, Order order) {
		OrderQueueList input = new OrderQueueList(world.count());
		OrderQueue queue = new OrderQueue(world.getPlayerAt(0));
		queue.add(order);
		input.setQueue(queue);
		World next = Updater.runTurn(false, world, GameFixture.START, input, new Scoreboard(), null);
		next.applyEvents();
		return next;
	}

	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private static void set(Object owner, Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(owner, value);
	}

	private static Object allocate(Class<?> type) throws Exception {
		Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		return unsafe.getType().getMethod("allocateInstance", Class.class).invoke(unsafe.get(null), type);
	}

	@Test
	void governOnATakenFreeTownShowsItAsTheTakers() throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		BootController.systemInfo = GameFixture.systemClock();
		session = GameFixture.installSession();
		byte[] bundle;
		try (InputStream in = GovernTakenTownTest.class.getResourceAsStream("/data/user/map/placeholder.aocb")) {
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
		SnapshotData type = null; // the map's army
		for (int i = 0; i < start.getPieceTotal(); i++) {
			if (start.getPiece(i).hasGenerator) {
				type = start.getPiece(i);
			}
		}
		World recruited = turn(start, IndexedLabeledOrder.create(start, home, type, 1000, null)); // Create...: 1000 troops
		home = recruited.getTiles().findItem(home.getKey());
		Province free = home.getNeighbor(0);
		World world = turn(recruited, PathMoveOrder.create(recruited, home, recruited.getPlayerAt(0), new Province[] { home, free }, 1000, false));
		Player me = world.getPlayerAt(0);
		Province taken = world.getTiles().findItem(free.getKey());
		assertSame(me, taken.getOwner());
		Snapshot town = taken.getCivPiece();
		assertSame(me, town.ownership.getOwner()); // the town went with its province

		// Govern on the town, as its button opens it
		ToolkitHolder.setInstance(quiet(Toolkit.class));
		BootController.listenerFacade = quiet(ListenerFacade.class);
		BootController.contentLoader = quiet(ContentLoader.class);
		BootController.resourceCatalog = quiet(ResourceCatalog.class);
		eventFont = Music2.getEventPlayer();
		dialogFont = Music2.getDialogPlayer();
		Music2.setEventPlayer(quiet(TextRenderer.class));
		Music2.setDialogPlayer(quiet(TextRenderer.class));
		Environment.DEFAULT.register(new StyledTextProviderBase() {
			@Override
			public ViewHandle create(ViewCache cache) {
				return new StyledTextImpl(new ModelHolder2(new ItemStyle(null, null, 0, null, null)));
			}
		});
		Realm looks = Realm.create(); // the goods' and the decrees' looks
		looks.addMatter(world.getTerrain(), Pair.create());
		for (int i = 0; i < world.getLastPlayerIndex(); i++) {
			looks.addMatter(world.getPlayer(i), Pair.create());
		}
		for (int i = 0; i < world.getDecreeCount(); i++) {
			looks.addDecree(world.getDecree(i), com.brineno.app.data.Slot.create());
		}
		GameSession game = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] { GameSession.class },
				(proxy, method, args) -> method.getName().equals("getWorld") ? world : method.getName().equals("getData") ? me
						: method.getName().equals("getSettings") ? looks : null);
		// Govern as its constructor builds it, less the skin's frame (its images are not loaded here)
		GovernPanel govern = (GovernPanel) allocate(GovernPanel.class);
		set(govern, com.brineno.app.ui.dialog2.Dialog.class, "app", game);
		set(govern, GovernPanel.class, "pieceSelector", allocate(MapSelectionLayer.class)); // the town preview
		for (String button : new String[] { "buildButton", "pillageButton", "abandonButton", "editButton" }) {
			set(govern, GovernPanel.class, button, new HighlightCheckbox(button));
		}
		WeightedLinearLayout[] rows = new WeightedLinearLayout[world.getDecreeCount()]; // a row per decree
		Picker[] separators = new Picker[rows.length];
		HighlightCheckbox[] enacts = new HighlightCheckbox[rows.length];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = UiFactory.newHorizontalStrip();
			separators[i] = new Picker(Orientation.HORIZONTAL);
			enacts[i] = new HighlightCheckbox("Enact");
		}
		set(govern, GovernPanel.class, "enactRows", rows);
		set(govern, GovernPanel.class, "enactSeparators", separators);
		set(govern, GovernPanel.class, "enactButtons", enacts);
		for (String value : new String[] { "commerceValue", "governingValue", "infrastructureValue" }) {
			set(govern, GovernPanel.class, value, new MonetaryFundsLabel(game, world.getTerrain()));
		}
		MonetaryFundsLabel[] consumption = new MonetaryFundsLabel[world.getLastPlayerIndex()];
		MonetaryFundsLabel[] production = new MonetaryFundsLabel[world.getLastPlayerIndex()];
		for (int i = 0; i < world.getLastPlayerIndex(); i++) {
			consumption[i] = new MonetaryFundsLabel(game, world.getPlayer(i));
			production[i] = new MonetaryFundsLabel(game, world.getPlayer(i));
		}
		set(govern, GovernPanel.class, "consumptionValues", consumption);
		set(govern, GovernPanel.class, "productionValues", production);
		set(govern, GovernPanel.class, "populationView", new PopulationTooltip(game, false));
		govern.setSettlement(town); // the town button's Govern: createConfig

		assertSame(town, field(field(govern, "pieceSelector"), "selectedUnit")); // the town preview
		assertSame(town.province, field(field(govern, "populationView"), "settlement")); // population, happiness, possession
		assertEquals(Visibility.VISIBLE, ((Component[]) field(govern, "enactRows"))[3].getVisibility()); // festival (keys 1-3 are the predefined decrees)
		assertNotEquals(Enablement.DISABLED, ((Handle) field(govern, "buildButton")).getState()); // Build...
	}
}
