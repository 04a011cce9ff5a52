package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

// abstract view class for user preferences
public abstract class PreferenceItem extends ViewHost {
	/**
	 * Shared key under which preference views are registered and resolved.
	 */
	public static final ViewKey FACTORY = new PreferenceItemFactory();
	
	protected PreferenceItem(ViewCache context) {
		super(context);
	}

	/**
	 * Receives the listener told about changes to the preference.
	 */
	public abstract void setUpdateListener(Updatable listener);
	
	public abstract void setSettings(Settings settings);
}
