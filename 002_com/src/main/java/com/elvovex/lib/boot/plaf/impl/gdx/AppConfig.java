/*
 * Mutable settings holder on top of PlatformConfig; its protected constructor means instances come
 * from subclasses such as DesktopConfig.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.elvovex.lib.boot.plaf.impl.PlatformConfig;
import com.elvovex.lib.boot.api.display.screenshot.Screen;

public class AppConfig extends PlatformConfig {
	
	public String title;

	/** default screen */
	public Screen screen = null;

	public boolean enabled = true;

	protected AppConfig() {
		// hidden constructor
	}

}
