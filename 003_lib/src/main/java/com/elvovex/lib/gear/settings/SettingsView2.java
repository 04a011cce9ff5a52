package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Base of a settings page (SettingsPanel): load builds the page's controls for the given settings,
 * and the change listener is told when the page needs to be rebuilt (e.g. after a reset).
 */
public abstract class SettingsView2 extends ViewHost {

	protected SettingsView2(ViewCache cache) {
		super(cache);
	}

	public abstract void setChangeListener(Refreshable2 listener);

	/**
	 * extraOptions (may be null) is added below the page's own rows; disabled greys out the reset.
	 */
	public abstract void load(Settings settings, Component extraOptions, boolean disabled);

}
