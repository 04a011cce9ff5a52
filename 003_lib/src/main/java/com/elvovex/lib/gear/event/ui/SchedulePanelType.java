package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.common.gui.view.ViewType;

/**
 * View type whose factory builds EventPanel instances.
 */
class SchedulePanelType extends ViewType {

	public SchedulePanelTypeBase create() {
		return new SchedulePanelTypeImpl(this);
	}

	@Override
	public ViewFactory newFactory() {
		// Each call returns a new factory instance.
		return create();
	}
}
