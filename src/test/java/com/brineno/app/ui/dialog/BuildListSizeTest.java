package com.brineno.app.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import com.brineno.app.save.Pair;
import com.brineno.app.map.Province;
import com.brineno.app.music.Music2;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.app.ui.dropdown.ButtonGroup;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ContentLoader;
import com.elvovex.lib.boot.control.ResourceCatalog;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.handle.InputByteHandle;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.core.spi.view.Layoutable;
import com.elvovex.lib.core.ui.toolkit.spi.AnimatedSource;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.gear.panel.StyledTextBase;
import com.elvovex.lib.gear.panel.StyledTextImpl;
import com.elvovex.lib.gear.panel.StyledTextProviderBase;
import com.elvovex.lib.gear.ui.actor.ModelHolder2;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * The recruit dialog (BuildDialog, as the play screen builds it and the command panel's Create...
 * shows it on the window) on the placeholder map lists the army with room for its name: the list
 * stands in the dialog as wide as its items, not as narrow as the skin's scroll bar.
 */
class BuildListSizeTest {

	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private final ListenerFacade facade = BootController.listenerFacade;
	private final SystemFacade clock = BootController.systemInfo;
	private final ContentLoader content = BootController.contentLoader;
	private final ResourceCatalog resources = BootController.resourceCatalog;
	private Locale locale;
	private Object session;
	private TextRenderer eventFont;
	private TextRenderer dialogFont;

	/**
	 * A proxy of the interface answering false, 0, null or a quiet proxy of the interface asked for;
	 * a list item's view (Layoutable) measures its name 40 by 20, as a skin's font would; as a
	 * frame's view it lays the frame's parts over the frame.
	 */
	private static <T> T quiet(Class<T> type) {
		Widget[] frame = new Widget[1];
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			switch (method.getName()) {
				case "getMinWidth": if (type == Layoutable.class) return 40; break;
				case "getMinHeight": if (type == Layoutable.class) return 20; break;
				case "onLayoutChanged": frame[0] = (Widget) args[0]; return null;
				case "notifyChanged":
				case "onEvent":
					if (args == null) {
						Component f = (Component) frame[0];
						for (int i = 0; i < f.getChildCount(); i++) {
							f.getChild(i).setBounds(0, 0, f.getWidth(), f.getHeight());
						}
						return null;
					}
					break;
				default:
			}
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

	@Test
	void theArmyListHasRoomForItsName() throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		BootController.systemInfo = GameFixture.systemClock();
		session = GameFixture.installSession(); // the user's preferences (the count as a bar or a field)
		byte[] bundle;
		try (InputStream in = BuildListSizeTest.class.getResourceAsStream("/data/user/map/placeholder.aocb")) {
			bundle = in.readAllBytes();
		}
		Result loaded = new Result(); // a new game on the placeholder, as NewGameTask starts it
		ModuleLoader.getInstance().loadBundleScenario(loaded, new InputByteHandle(bundle), ByteValue.of(1));
		Scenario scenario = (Scenario) loaded.value;
		World world = World.create(scenario, null, scenario.getName(), null, null, GameSettings.loadSettings(scenario), null);
		Updater.setupGame(world, GameFixture.START, SeededRandom.create());
		Updater.assignNation(world, UserId.create(UserType.PEER, 7), world.getPlayerAt(0));
		Updater.startGame(world, GameFixture.START);
		Province home = null;
		for (int i = 0; i < world.getTiles().getItemCount(); i++) {
			if (world.getPlayerAt(0).equals(world.getTiles().getItem(i).getOwner())) {
				home = world.getTiles().getItem(i);
			}
		}
		ToolkitHolder.setInstance(quiet(Toolkit.class)); // the placeholder skin: no scroll bar size
		BootController.listenerFacade = quiet(ListenerFacade.class);
		BootController.contentLoader = quiet(ContentLoader.class); // the display and device (text effects)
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
		GameSession game = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] { GameSession.class },
				(proxy, method, args) -> method.getName().equals("getWorld") ? world : method.getName().equals("getSettings") ? looks
						: method.getName().equals("getCurrentPlayer") || method.getName().equals("getData") ? world.getPlayerAt(0) : null);
		BuildDialog dialog = new BuildDialog(game, null); // as PlayScreen builds it
		BootController.systemInfo = quiet(SystemFacade.class); // the window's system checks
		AppWindow window = new AppWindow(quiet(AnimatedSource.class), false);
		Field current = UiFactory.class.getDeclaredField("instance");
		current.setAccessible(true);
		current.set(null, window);
		window.setSize(1024, 640);

		dialog.setTile(home); // as the command panel's Create... shows it (ScreenListener)
		UiFactory.getCurrent().draw(dialog);
		window.update(quiet(Clock.class));

		Field pickerField = BuildDialog.class.getDeclaredField("buildingPicker");
		pickerField.setAccessible(true);
		Component picker = (Component) pickerField.get(dialog);
		Field listField = OptionListPanel.class.getDeclaredField("list");
		listField.setAccessible(true);
		ButtonGroup list = (ButtonGroup) listField.get(picker);
		assertEquals(1, list.getItemCount()); // the army
		assertEquals(40, list.getPreferredWidth());
		assertEquals(40, picker.getWidth()); // the list is as wide as its item, its name unbroken
	}
}
