package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Painter for the tray icon panel; resolve must be called before painting.
 */
public abstract class TrayIconItem extends Painter {
	public static final ViewKey factory = new TrayIconItemFactory();
	
	protected TrayIconItem(ViewCache context) {
		super(context);
	}
	
	public abstract void resolve(Session settings);
}
