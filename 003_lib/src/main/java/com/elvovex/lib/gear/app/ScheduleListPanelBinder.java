/*
 * Backs ScheduleEditorFactoryBase with ScheduleListPanel views built from only the ViewCache
 * passed to create.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.event.ui.ScheduleEditorFactoryBase;
import com.elvovex.lib.gear.event.ui.ScheduleListPanel;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ScheduleListPanelBinder extends ScheduleEditorFactoryBase {

	ScheduleListPanelBinder(AppLoader loader) {
		this.loader = loader;
	}

	final AppLoader loader;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Returns a new list panel per call.
		return new ScheduleListPanel(cache);
	}

}
