package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base view for the tray icon setting; applySettings builds the view from the session.
 */
public abstract class TrayIconSettingBase extends ViewHost {
	public static final ViewKey factory = new TrayIconSettingBaseFactory();
	
	protected TrayIconSettingBase(ViewCache context) {
		super(context);
	}

	public abstract void applySettings(Session settings, boolean highlighted);
}
