package com.elvovex.lib.gear.mainmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.DisplayFacade;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.dialog.VerticalBox;

/**
 * A menu screen hears when the window shows its body (the framework's setFocused hook, cascaded
 * from the window to the body's column): the home menu opens the tutorial selection there until
 * the tutorials are done or ignored.
 */
class MenuShownTest {

	private SystemFacade saved;
	private DisplayFacade savedDisplay;

	/** Answers nothing (null, false, 0): no locale, no Quit item. */
	private static <T> T nothing(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
				(proxy, method, args) -> method.getReturnType().isPrimitive() && method.getReturnType() != void.class
						? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : null));
	}

	@BeforeEach
	void system() {
		saved = BootController.systemInfo;
		savedDisplay = BootController.displayFacade;
		BootController.systemInfo = nothing(SystemFacade.class);
		BootController.displayFacade = nothing(DisplayFacade.class);
	}

	@AfterEach
	void restore() {
		BootController.systemInfo = saved;
		BootController.displayFacade = savedDisplay;
	}

	@Test
	void shownBodyTellsTheMenuScreen() {
		List<Boolean> heard = new ArrayList<>();
		MenuScreenBase home = new MenuScreenBase("Home", null, 0, 0, 0, 0) {
			@Override
			public boolean accepts(Context context) {
				return false;
			}

			@Override
			public void onVisibilityChanged(boolean visible) {
				heard.add(visible);
			}
		};
		VerticalBox window = new VerticalBox();
		window.addChild(new MenuToggleItem(null, 8, home));

		window.setFocused(true); // the window shows the menu's content
		window.setFocused(false); // and drops it
		assertEquals(List.of(true, false), heard);
	}
}
