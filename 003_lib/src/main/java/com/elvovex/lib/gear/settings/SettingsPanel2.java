package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Thin view over a preference item (the language choice of SettingsPanel): loads the settings into
 * the item and passes the item's updates on to the refresh listener, if one is set.
 */
public class SettingsPanel2 extends DelegatingView implements Updatable {

	Refreshable2 listener;

	public SettingsPanel2(PreferenceItem item, Settings settings) {
		super(item);
		// The update listener is hooked up before the settings are loaded into the item.
		item.setUpdateListener(this);
		item.setSettings(settings);
	}

	public PreferenceItem getItem() {
		return (PreferenceItem) super.getContext();
	}

	/**
	 * Returns this so the call can be chained; null drops the updates.
	 */
	public SettingsPanel2 setListener(Refreshable2 listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public void update() {
		if (listener != null) {
			listener.refresh();
		}
	}

	@Override
	public ViewHost getContext() {
		return getItem();
	}

}
