package com.brineno.app.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import com.brineno.app.data.Estate;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.messages.Message;
import com.brineno.app.music.Music2;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.order.Order;
import com.brineno.app.orders.DualTargetOrder;
import com.brineno.app.orders.TargetPairOrder;
import com.brineno.app.save.Pair;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.boot.api.media.audio.sound.AbstractSound;
import com.elvovex.lib.app.ui.dropdown.ButtonGroup;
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
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Govern's Build dialog (BuildDialog2) on the placeholder map: a pick in its improvement list shows
 * the market and gates Build by the town's money; Build files the build order, whose turn rules
 * take the market's cost and put it in the town.
 */
class GovernBuildTest {

	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private final ListenerFacade facade = BootController.listenerFacade;
	private final SystemFacade clock = BootController.systemInfo;
	private final ContentLoader content = BootController.contentLoader;
	private final ResourceCatalog resources = BootController.resourceCatalog;
	private Locale locale;
	private Object session;
	private TextRenderer eventFont;
	private TextRenderer dialogFont;
	private AbstractSound buildSound;

	/** A proxy of the interface answering false, 0, null or a quiet proxy of the interface asked for. */
	private static <T> T quiet(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r == long.class ? 0L : r == float.class ? 0f
				: r.isInterface() ? quiet(r) : null;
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
		Music2.setEffect03(buildSound);
	}

	private World world;
	private final List<Order> filed = new ArrayList<>();

	/** A new game on the placeholder, as NewGameTask starts it, and Govern's Build dialog on the player's town, a pick made in its list. */
	private BuildDialog2 pickInTown(int cash) throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		BootController.systemInfo = GameFixture.systemClock();
		session = GameFixture.installSession();
		byte[] bundle;
		try (InputStream in = GovernBuildTest.class.getResourceAsStream("/data/user/map/placeholder.aocb")) {
			bundle = in.readAllBytes();
		}
		Result loaded = new Result();
		ModuleLoader.getInstance().loadBundleScenario(loaded, new InputByteHandle(bundle), ByteValue.of(1));
		Scenario scenario = (Scenario) loaded.value;
		world = World.create(scenario, null, scenario.getName(), null, null, GameSettings.loadSettings(scenario), null);
		Updater.setupGame(world, GameFixture.START, SeededRandom.create());
		Updater.assignNation(world, UserId.create(UserType.PEER, 7), world.getPlayerAt(0));
		Updater.startGame(world, GameFixture.START);
		Player me = world.getPlayerAt(0);
		me.setCash(cash);
		// a window toolkit, sounds, the display, the skin's fonts and a styled text view, as the app loads them, drawing nothing
		ToolkitHolder.setInstance(quiet(Toolkit.class));
		BootController.listenerFacade = quiet(ListenerFacade.class);
		BootController.contentLoader = quiet(ContentLoader.class);
		BootController.resourceCatalog = quiet(ResourceCatalog.class);
		eventFont = Music2.getEventPlayer();
		dialogFont = Music2.getDialogPlayer();
		Music2.setEventPlayer(quiet(TextRenderer.class));
		Music2.setDialogPlayer(quiet(TextRenderer.class));
		buildSound = Music2.getEffect03();
		Music2.setEffect03(new AbstractSound(null) { // Build's sound, silent
			@Override
			protected void play(float volume, float pitch) {
			}

			@Override
			protected void updateVolume(float volume) {
			}

			@Override
			protected void halt() {
			}

			@Override
			protected void dispose() {
			}
		});
		Environment.DEFAULT.register(new StyledTextProviderBase() {
			@Override
			public ViewHandle create(ViewCache cache) {
				return new StyledTextImpl(new ModelHolder2(new ItemStyle(null, null, 0, null, null)));
			}
		});
		Realm looks = Realm.create(); // the money's look, the cost rows show it
		looks.addMatter(world.getTerrain(), Pair.create());
		// what the play screen files for each call (InputRecorder)
		ActionHandler handler = (ActionHandler) Proxy.newProxyInstance(ActionHandler.class.getClassLoader(), new Class<?>[] { ActionHandler.class },
				(proxy, method, args) -> {
					if (method.getName().equals("setEstate")) {
						filed.add(TargetPairOrder.create(world, (Snapshot) args[0], (Estate) args[1]));
					} else if (method.getName().equals("addEstate")) {
						filed.add(DualTargetOrder.create(world, (Snapshot) args[0], (Estate) args[1]));
					}
					return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
				});
		GameSession game = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] { GameSession.class },
				(proxy, method, args) -> method.getName().equals("getWorld") ? world : method.getName().equals("getData") ? me
						: method.getName().equals("getSettings") ? looks : method.getName().equals("getPayload") ? handler : null);
		BuildDialog2 dialog = new BuildDialog2(game, quiet(BuildCallback.class));
		for (int i = 0; i < world.getTiles().getItemCount(); i++) {
			if (me.equals(world.getTiles().getItem(i).getOwner())) {
				dialog.setProvince(world.getTiles().getItem(i).getCivPiece()); // Govern's Build...
			}
		}
		Field selector = BuildDialog2.class.getDeclaredField("selector");
		selector.setAccessible(true);
		Field listField = ProvinceGridPanel.class.getDeclaredField("list");
		listField.setAccessible(true);
		ButtonGroup list = (ButtonGroup) listField.get(selector.get(dialog));
		assertEquals(1, list.getItemCount()); // the market
		list.setItemSelected(0, true); // a click on it
		assertEquals("market", dialog.selected.toString());
		return dialog;
	}

	@Test
	void buildFilesTheMarketAndItsCostIsPaid() throws Exception {
		BuildDialog2 dialog = pickInTown(1000);
		Snapshot town = dialog.province;
		Estate market = dialog.selected;
		assertNotEquals(Enablement.DISABLED, dialog.buildButton.getState());

		dialog.buildButton.getListener().onPull(false, true); // Build
		assertEquals(1, filed.size());
		Message built = filed.get(0).resolve(world.getPlayerAt(0), world, null); // the turn's rules take the order
		assertNotNull(built);
		built.process(world);
		assertTrue(town.province.hasUnit(market));
		assertEquals(1000 - 20, world.getPlayerAt(0).getCash());
	}

	@Test
	void aTownThatCannotPayHasBuildDisabled() throws Exception {
		BuildDialog2 dialog = pickInTown(10);
		assertEquals(Enablement.DISABLED, dialog.buildButton.getState());
		assertNull(TargetPairOrder.create(world, dialog.province, dialog.selected).resolve(world.getPlayerAt(0), world, null)); // nor would the turn take it
	}
}
