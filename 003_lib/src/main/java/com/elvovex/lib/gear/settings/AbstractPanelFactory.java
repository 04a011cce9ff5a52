/*
 * Base factory whose final key is AbstractMonitorScreen.factory; subclasses supply only how the
 * screen is created.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractPanelFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AbstractMonitorScreen.factory;
	}
	
}
