/*
 * Base factory for menu panels; its final key is AbstractMenuPanel.descriptor, so subclasses
 * supply only creation.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractMenuPanelFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AbstractMenuPanel.descriptor;
	}
	
}
