/*
 * View key whose createFactory returns a new ProgressPanelTypeFactory bound to this key, producing
 * CachedProgressPanel instances.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ProgressPanelType extends ViewKey {

	public ProgressPanelTypeBase create() {
		return new ProgressPanelTypeFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
