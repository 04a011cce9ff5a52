/*
 * Base factory for progress panels; its final key is AbstractProgressPanel.descriptor, so
 * subclasses supply only creation.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractProgressPanelFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AbstractProgressPanel.descriptor;
	}
	
}
