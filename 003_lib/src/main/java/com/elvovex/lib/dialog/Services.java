/*
 * Resolves display, keyboard, touch and hybrid-keyboard sources for callers. Each of the four
 * getters asks the window from UiFactory.getCurrent when one exists. Otherwise it falls back to
 * BootController's content loader or resource catalog. That window is set by UiFactory.initialize
 * and cleared by shutdown. getConfig always reads BootController.systemInfo. DebugOverlay uses
 * getNetwork to test Alt and Ctrl.
 */
package com.elvovex.lib.dialog;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.DeviceFeatures;
import com.elvovex.lib.boot.input.HybridKeyboard;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.TouchSource;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.a.b.a.container.AppWindow;

public final class Services {

	public static Display getSettings() {
		// The window is looked up on every call, so results fetched before and after initialize or
		// shutdown come from different sources.
		AppWindow current = UiFactory.getCurrent();
		if (current != null) {
			// delegate!
			return current.getScrollPane();
		} else {
			// use container
			return BootController.contentLoader.getDisplay();
		}
	}

	public static KeyboardApi getCache() {
		AppWindow current = UiFactory.getCurrent();
		if (current != null) {
			// delegate!
			return current.getScrollBar();
		} else {
			// use container
			return BootController.resourceCatalog.getKeyboard();
		}
	}

	public static TouchSource getStorage() {
		AppWindow current = UiFactory.getCurrent();
		if (current != null) {
			// delegate!
			return current.getScrollWheel();
		} else {
			// use container
			return BootController.resourceCatalog.getTouch();
		}
	}

	public static HybridKeyboard getNetwork() {
		AppWindow current = UiFactory.getCurrent();
		if (current != null) {
			// delegate!
			return current.getContent2();
		} else {
			// use container
			return BootController.resourceCatalog.getHybridKeyboard();
		}
	}

	/**
	 * The device's features (no window has its own): whether a screen reader runs, among others.
	 */
	public static DeviceFeatures getConfig() {
		return BootController.systemInfo.getFeatures();
	}
	
}
