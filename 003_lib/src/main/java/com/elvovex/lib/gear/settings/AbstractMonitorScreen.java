package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Abstract monitor screen; instances are created through the shared factory below.
 */
public abstract class AbstractMonitorScreen extends EditorCore {

	// note: this is the definition and factory of the object
	public final static ViewKey factory = new MonitorScreenType();

	protected AbstractMonitorScreen(ViewCache environment) {
		super(environment);
	}
}
