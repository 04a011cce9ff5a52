package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.layout.component.status.BusyPanel;
import com.elvovex.lib.ui.layout.theme.busy.BusyStyle;

/**
 * Busy panel that holds the icon references only while busy.
 */
class LoadingPanel extends BusyPanel {

	final ResultPageView owner;

	LoadingPanel(ResultPageView page, BusyStyle content) {
		super(content);
		this.owner = page;
	}

	@Override
	protected void setBusy(boolean busy) {
		// Each busy change acquires or releases once; icons must be set, or this throws.
		if (busy) {
			owner.icons.acquire();
		} else {
			owner.icons.release();
		}
		super.setBusy(busy);
	}

}
