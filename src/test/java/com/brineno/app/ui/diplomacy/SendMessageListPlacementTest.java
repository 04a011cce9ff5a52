package com.brineno.app.ui.diplomacy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameSession;
import com.brineno.app.campaign.Realm;
import com.brineno.app.music.Music2;
import com.brineno.app.save.Pair;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.advice.IconTextView;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.PopupStyle;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.core.ui.toolkit.spi.AnimatedSource;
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
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Send Message opens its message-type list as the window shows it; the dropdown's popup view
 * (EditorLayout) places the list under the Select... button, not at the window's corner.
 */
class SendMessageListPlacementTest {

	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private final ListenerFacade facade = BootController.listenerFacade;
	private final SystemFacade clock = BootController.systemInfo;
	private TextRenderer eventFont;
	private TextRenderer dialogFont;
	private Locale locale;

	/**
	 * A proxy of the interface answering false, 0, null or a quiet proxy of the interface asked for;
	 * as the toolkit it gives each dropdown its real view (IconTextView), and as a frame's view it
	 * lays the frame's parts over the frame.
	 */
	private static <T> T quiet(Class<T> type) {
		Widget[] frame = new Widget[1];
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			switch (method.getName()) {
				case "getCursorHandler": return new IconTextView(style());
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

	/** A dropdown style of the placeholder skin: no offsets, paddings, fonts or images. */
	private static PopupStyle style() throws Exception {
		Constructor<?> c = PopupStyle.class.getConstructors()[0];
		Class<?>[] types = c.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			args[i] = t == int.class ? (Object) 0 : t == boolean.class ? Boolean.FALSE : t == Insets.class ? Insets.none()
				: t == Point2.class ? Point2.defaultPoint() : t == Spacing.class ? Spacing.defaultValue() : t == Offset.class ? Offset.zero()
				: t.isEnum() ? t.getEnumConstants()[0] : quiet(t);
		}
		return (PopupStyle) c.newInstance(args);
	}

	@AfterEach
	void restore() throws Exception {
		Field current = UiFactory.class.getDeclaredField("instance");
		current.setAccessible(true);
		current.set(null, null);
		ToolkitHolder.setInstance(toolkit);
		BootController.listenerFacade = facade;
		BootController.systemInfo = clock;
		Music2.setEventPlayer(eventFont);
		Music2.setDialogPlayer(dialogFont);
		GameFixture.swapDefaultLocale(locale);
		Environment.DEFAULT.register(SelectionView.VIEW_TYPE.createFactory());
		Environment.DEFAULT.register(StyledTextBase.FACTORY.createFactory());
	}

	@Test
	void typeListOpensUnderItsButton() throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		World world = GameFixture.playable(2);
		ToolkitHolder.setInstance(quiet(Toolkit.class));
		BootController.listenerFacade = quiet(ListenerFacade.class);
		eventFont = Music2.getEventPlayer();
		dialogFont = Music2.getDialogPlayer();
		Music2.setEventPlayer(quiet(TextRenderer.class)); // the skin's fonts
		Music2.setDialogPlayer(quiet(TextRenderer.class));
		BootController.systemInfo = quiet(SystemFacade.class);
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
		Realm looks = Realm.create(); // the look of the world's currency
		looks.addMatter(world.getTerrain(), Pair.create());
		GameSession game = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] { GameSession.class },
				(proxy, method, args) -> method.getName().equals("getWorld") ? world : method.getName().equals("getSettings") ? looks : null);
		SendMessageDialog dialog = new SendMessageDialog(game, null);
		dialog.setNation(null); // the rows of the message types stay hidden until one is picked
		dialog.actionList.add("Declare War"); // and setNation lists the types for the nation
		AppWindow window = new AppWindow(quiet(AnimatedSource.class), false);
		Field current = UiFactory.class.getDeclaredField("instance");
		current.setAccessible(true);
		current.set(null, window);
		window.setSize(1024, 640);

		UiFactory.getCurrent().draw(dialog); // as the nation information's Send Message... shows it
		window.update(quiet(Clock.class));

		// the list popup the dialog holds (DropdownContent > RootGroup > CrossFadeView > DropdownPopup > list)
		Component list = dialog.getPanel(0).getChild(0).getChild(0).getChild(0).getChild(0);
		Component button = dialog.actionList;
		assertEquals(button.getAbsoluteX(), list.getX()); // the placeholder skin has no offsets or paddings
		assertEquals(button.getAbsoluteY() + button.getHeight(), list.getY());
	}
}
