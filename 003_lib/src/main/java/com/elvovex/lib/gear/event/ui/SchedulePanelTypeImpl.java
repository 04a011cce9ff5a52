/*
 * Concrete factory for SchedulePanel: create delegates to createPanel, which returns a new
 * EventPanel each time, and factory keeps the originating key.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class SchedulePanelTypeImpl extends SchedulePanelTypeBase {

	final SchedulePanelType factory;
	
	SchedulePanelTypeImpl(SchedulePanelType factory) {
		this.factory = factory;
	}
	
	public SchedulePanel createPanel(ViewCache b) {
		return new EventPanel(null);
	}

	@Override
	public ViewHandle create(ViewCache b) {
		return createPanel(b);
	}

}
