/*
 * create() is the only way to get one; it fills the inherited screen field with a fixed ScreenSpec
 * before returning the config.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.elvovex.lib.boot.api.display.screenshot.ScreenSpec;

public final class DesktopConfig extends AppConfig {

	private DesktopConfig() {
		// private constructor, use `create()` instead.
	}

	public static DesktopConfig create() {
		DesktopConfig config = new DesktopConfig();
		config.screen = new ScreenSpec(800, 480, 144f);
		return config;
	}
	
}
