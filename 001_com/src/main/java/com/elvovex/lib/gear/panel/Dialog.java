/*
 * Abstract popup painter shown with a DialogCloser and refreshed through update with settings and
 * two components; FACTORY resolves, through DialogBuilder, to GameMenuPopup.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;

public abstract class Dialog extends Painter {

	public static final ViewKey FACTORY = new DialogFactory();
	
	protected Dialog(ViewCache base) {
		super(base);
	}

	public abstract void show(DialogCloser closer);
	
	public abstract void update(Settings settings, Component first, Component second);

}
