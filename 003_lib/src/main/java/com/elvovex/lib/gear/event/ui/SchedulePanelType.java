/*
 * View key for the single-event panel; createFactory returns a new SchedulePanelTypeImpl on each
 * call.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class SchedulePanelType extends ViewKey {

	public SchedulePanelTypeBase create() {
		return new SchedulePanelTypeImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}
}
