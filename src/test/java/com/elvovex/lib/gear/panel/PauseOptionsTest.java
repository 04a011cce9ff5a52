package com.elvovex.lib.gear.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.world.GameFixture;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.core.ui.toolkit.spi.AnimatedSource;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ui.buttons.Menu;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.view.Environment;

/** The pause menu's Options... shows the game's options panel again after its dialog was closed and dropped by the window. */
class PauseOptionsTest {

	private final SystemFacade system = BootController.systemInfo;
	private final ListenerFacade facade = BootController.listenerFacade;
	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private final AppWindow shown = UiFactory.getCurrent();
	private Locale locale;

	/** A proxy answering false, 0, null or a quiet proxy of the interface asked for. */
	private static <T> T quiet(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r == long.class ? 0L : r == float.class ? 0f
				: r.isInterface() ? quiet(r) : null;
		}));
	}

	@AfterEach
	void restore() throws Exception {
		ToolkitHolder.setInstance(toolkit);
		BootController.systemInfo = system;
		BootController.listenerFacade = facade;
		Field window = UiFactory.class.getDeclaredField("instance");
		window.setAccessible(true);
		window.set(null, shown);
		GameFixture.swapDefaultLocale(locale);
	}

	@Test
	void optionsOpensAgainAfterItsDialogClosed() throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		ToolkitHolder.setInstance(quiet(Toolkit.class));
		BootController.systemInfo = quiet(SystemFacade.class);
		BootController.listenerFacade = quiet(ListenerFacade.class);
		AppWindow window = new AppWindow(quiet(AnimatedSource.class), false);
		Field current = UiFactory.class.getDeclaredField("instance");
		current.setAccessible(true);
		current.set(null, window);
		window.setSize(1024, 640);

		// the pause menu as ResumeView builds it, with the game's options panel
		GameMenuPopup popup = new GameMenuPopup(Environment.DEFAULT);
		Component options = UiFactory.newVerticalStrip();
		popup.update(null, options, null);
		OptionMenuListener listener = (OptionMenuListener) popup.layout.getCloseAction();

		for (int i = 0; i < 2; i++) {
			listener.onSelect(1); // Options...
			assertEquals(1, window.getPanelCount());
			Menu dialog = (Menu) window.getPanel(0);
			assertSame(options, dialog.getContent());
			dialog.close(); // Escape
			window.update(quiet(Clock.class)); // the window drops the closed dialog
			assertEquals(0, window.getPanelCount());
		}
	}
}
