package com.elvovex.lib.gear.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.world.GameFixture;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ContentLoader;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.control.ResourceCatalog;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.boot.plaf.Platform;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ui.actor.DialogOutcome;
import com.elvovex.lib.gear.ware.data.Flag;
import com.elvovex.lib.gear.ware.data.Record;
import com.elvovex.lib.gear.ware.data.ResultBatch;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.pipeline.DefaultTheme;
import com.elvovex.lib.ui.layout2.FrameBody;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * The game-over pages (a ToolPanel such as StatisticsPage, drawn by the play screen into the
 * window) tell their listener, which leaves the play screen, once: on the cancel key, and on the
 * pages' close button; either way the window drops them.
 */
class GameOverPagesCloseTest {

	private final SystemFacade system = BootController.systemInfo;
	private final ListenerFacade facade = BootController.listenerFacade;
	private final ContentLoader loader = BootController.contentLoader;
	private final ResourceCatalog resources = BootController.resourceCatalog;
	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private Platform plaf;
	private final AppWindow shown = UiFactory.getCurrent();
	private Locale locale;
	private int left;

	/** A proxy answering false, 0, null or a quiet proxy of the interface asked for. */
	private static <T> T quiet(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r == long.class ? 0L : r == float.class ? 0f
				: r == double.class ? 0d : r.isInterface() ? quiet(r) : null;
		}));
	}

	@AfterEach
	void restore() throws Exception {
		ToolkitHolder.setInstance(toolkit);
		BootController.systemInfo = system;
		BootController.listenerFacade = facade;
		BootController.contentLoader = loader;
		BootController.resourceCatalog = resources;
		Field window = UiFactory.class.getDeclaredField("instance");
		window.setAccessible(true);
		window.set(null, shown);
		GameFixture.swapDefaultLocale(locale);
		BootController.setPlaf(null);
		plafField().set(null, plaf);
	}

	private static Field plafField() throws Exception {
		Field f = BootController.class.getDeclaredField("plaf");
		f.setAccessible(true);
		return f;
	}

	/** The pages as the play screen shows them at the game's end, with its leaving listener. */
	private AppWindow drawPages(PopupPanel popup) throws Exception {
		AppWindow window = UiFactory.getCurrent();
		ToolPanel pages = new ToolPanel(popup, () -> new ResultBatch(true, new Record[] { new Flag(false) }));
		pages.setListener(() -> left++); // GameOverListener: endStage
		window.draw(pages);
		window.update(quiet(Clock.class));
		assertEquals(1, window.getPanelCount());
		return window;
	}

	@Test
	void theCancelKeyAndTheCloseButtonLeaveOnce() throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		BootController.systemInfo = quiet(SystemFacade.class);
		plaf = (Platform) plafField().get(null);
		BootController.setPlaf(quiet(Platform.class)); // the pages' outcome sound
		BootController.listenerFacade = quiet(ListenerFacade.class);
		BootController.contentLoader = quiet(ContentLoader.class);
		BootController.resourceCatalog = quiet(ResourceCatalog.class);
		DefaultTheme theme = new DefaultTheme() { // the skin, drawing nothing, with a bare frame for the menu
			@Override
			public FrameBody getPadding() {
				return quiet(FrameBody.class);
			}
		};
		ToolkitHolder.setInstance(theme);
		AppWindow window = new AppWindow(theme.getPainter(), false);
		Field current = UiFactory.class.getDeclaredField("instance");
		current.setAccessible(true);
		current.set(null, window);
		window.setSize(1024, 640);
		DialogOutcome outcome = new DialogOutcome(null, Offset.zero(), null, null, null, null);

		// Escape: the pages went and nothing was told before
		drawPages(new PopupPanel(outcome));
		window.keyPressed(KeyState.NONE, Key.ESCAPE, false);
		assertEquals(1, left);
		window.update(quiet(Clock.class));
		assertEquals(0, window.getPanelCount());

		// the close button (ReturnAction -> ResultScreenListener.reset): the pages stayed in the window
		PopupPanel popup = new PopupPanel(outcome);
		drawPages(popup);
		new PopupPanelListener(popup).finish();
		assertEquals(2, left);
		window.update(quiet(Clock.class));
		assertEquals(0, window.getPanelCount());
	}
}
