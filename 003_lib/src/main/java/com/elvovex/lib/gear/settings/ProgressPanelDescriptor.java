/*
 * View key for progress panels; each createFactory call returns a new ProgressPanelFactory tied to
 * this key.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ProgressPanelDescriptor extends ViewKey {

	public AbstractProgressPanelFactory newFactory() {
		return new ProgressPanelFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return newFactory();
	}
	
}
