package com.brineno.app.ui.diplomacy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameSession;
import com.brineno.app.campaign.Realm;
import com.brineno.app.diplomacy.Mailbox;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.music.Music2;
import com.brineno.app.save.Pair;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.core.ui.toolkit.spi.AnimatedSource;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.director.single.PlayerSession;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.director.GearHandleBase;
import com.elvovex.lib.gear.panel.SelectionEvents;
import com.elvovex.lib.gear.panel.SelectionView;
import com.elvovex.lib.gear.panel.SelectionViewBuilderBase;
import com.elvovex.lib.gear.panel.StyledTextBase;
import com.elvovex.lib.gear.panel.StyledTextImpl;
import com.elvovex.lib.gear.panel.StyledTextProviderBase;
import com.elvovex.lib.gear.ui.actor.ModelHolder2;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * F2 (messages and diplomacy): the open dialog follows the player's mailbox on every update (a
 * message sent from the nation information over it shows at once).
 */
class DiplomacyTabTest {

	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private final ListenerFacade facade = BootController.listenerFacade;
	private final SystemFacade clock = BootController.systemInfo;
	private final java.util.Map<Field, Object> boot = new java.util.HashMap<>();
	private TextRenderer eventFont;
	private TextRenderer dialogFont;
	private Locale locale;
	private final java.util.Map<String, Object> streams = new java.util.HashMap<>();
	private World world;
	private Player me;

	private static <T> T quiet(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r == long.class ? 0L : r == float.class ? 0f
				: r == double.class ? 0d : r.isInterface() ? quiet(r) : null;
		}));
	}

	@AfterEach
	void restore() throws Exception {
		Field current = UiFactory.class.getDeclaredField("instance");
		current.setAccessible(true);
		current.set(null, null);
		ToolkitHolder.setInstance(toolkit);
		BootController.listenerFacade = facade;
		BootController.systemInfo = clock;
		for (java.util.Map.Entry<Field, Object> e : boot.entrySet()) {
			e.getKey().set(null, e.getValue());
		}
		Music2.setEventPlayer(eventFont);
		Music2.setDialogPlayer(dialogFont);
		GameFixture.swapDefaultLocale(locale);
		for (java.util.Map.Entry<String, Object> e : streams.entrySet()) {
			Music2.class.getMethod("set" + e.getKey(), ScaleSettings.class).invoke(null, e.getValue());
		}
		Environment.DEFAULT.register(SelectionView.VIEW_TYPE.createFactory());
		Environment.DEFAULT.register(StyledTextBase.FACTORY.createFactory());
	}

	private DiplomacyView2 view() throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		world = GameFixture.playable(2);
		me = world.getPlayerAt(0);
		ToolkitHolder.setInstance(new QuietViewFactory(quiet(Toolkit.class), quiet(TextRenderer.class))); // the tab bar's theme asks for a ViewFactory
		BootController.listenerFacade = quiet(ListenerFacade.class);
		eventFont = Music2.getEventPlayer();
		dialogFont = Music2.getDialogPlayer();
		Music2.setEventPlayer(quiet(TextRenderer.class));
		Music2.setDialogPlayer(quiet(TextRenderer.class));
		BootController.systemInfo = quiet(SystemFacade.class);
		for (Field f : BootController.class.getFields()) { // the platform's services, none started
			if (f.getType().isInterface() && f.get(null) == null) {
				boot.put(f, null);
				f.set(null, quiet(f.getType()));
			}
		}
		for (java.lang.reflect.Method m : Music2.class.getMethods()) { // the skin's image sheets
			if (m.getName().startsWith("getStream")) {
				String name = m.getName().substring(3);
				streams.put(name, m.invoke(null));
				Music2.class.getMethod("set" + name, ScaleSettings.class).invoke(null, quiet(ScaleSettings.class));
			}
		}
		Environment.DEFAULT.register(new SelectionViewBuilderBase() { // the nation card, as the skin gives it
			@Override
			public ViewHandle create(ViewCache cache) {
				return new SelectionView(cache) {
					@Override
					public Component getView() {
						return UiFactory.newCanvasHeight(40);
					}

					@Override public void addListener(SelectionEvents events) { }
					@Override public void setItem(GearHandle item, Surface style, Account tag) { }
					@Override public void setTag(Account tag) { }
					@Override public void setNode(GearHandleBase node, Surface style) { }
					@Override public void setData(PlayerSession options) { }
					@Override public void setEditable(boolean editable) { }
				};
			}
		});
		Environment.DEFAULT.register(new StyledTextProviderBase() {
			@Override
			public ViewHandle create(ViewCache cache) {
				return new StyledTextImpl(new ModelHolder2(new ItemStyle(Insets.none(), quiet(TextRenderer.class), 0, KerningMode.values()[0], KerningMode.values()[0])));
			}
		});
		Realm looks = Realm.create();
		looks.addMatter(world.getTerrain(), Pair.create());
		for (int i = 0; i < world.count(); i++) {
			looks.addNation(world.getPlayerAt(i).getNation(), com.brineno.app.diplomacy.CombatState.create());
		}
		GameSession game = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] { GameSession.class },
				(proxy, method, args) -> method.getName().equals("getWorld") ? world : method.getName().equals("getData") ? me
					: method.getName().equals("getSettings") ? looks : null);
		AppWindow window = new AppWindow(quiet(AnimatedSource.class), false);
		Field current = UiFactory.class.getDeclaredField("instance");
		current.setAccessible(true);
		current.set(null, window);
		window.setSize(1024, 640);
		return new DiplomacyView2(game, null, null);
	}

	private static int cards(DiplomacyView2 view) throws Exception {
		Field f = DiplomacyView2.class.getDeclaredField("messageList");
		f.setAccessible(true);
		Component list = (Component) f.get(view);
		int shown = 0;
		for (int i = 0; i < list.getChildCount(); i++) {
			shown += ((Widget) list.getChild(i)).getVisibility() == Visibility.VISIBLE ? 1 : 0;
		}
		return shown;
	}

	@Test
	void anOpenDialogShowsAMessageSentMeanwhile() throws Exception {
		DiplomacyView2 view = view();
		view.update(quiet(Clock.class)); // F2 open, the mailbox empty
		assertEquals(0, cards(view));

		// Send Message from the nation information over the dialog
		Mailbox.sendGift(ByteValue.of(1), ByteValue.of(2), 0, me, world.getPlayerAt(1), "hello");
		view.update(quiet(Clock.class));
		assertEquals(1, cards(view)); // its card, with the dialog still open
	}
}
