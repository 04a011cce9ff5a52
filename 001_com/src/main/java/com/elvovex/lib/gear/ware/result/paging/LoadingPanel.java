/*
 * Busy overlay for the result page that keeps the page's icon surfaces retained for as long as it
 * is busy.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.layout.component.status.BusyPanel;
import com.elvovex.lib.boot.bitmap.Surface;

class LoadingPanel extends BusyPanel {

	final ResultPageView owner;

	LoadingPanel(ResultPageView page, Surface content) {
		super(content);
		this.owner = page;
	}

	@Override
	protected void setBusy(boolean busy) {
		// Each setBusy(true) must be matched by one setBusy(false), so the icon reference counts
		// rise and fall by the same amount.
		if (busy) {
			owner.icons.retain();
		} else {
			owner.icons.release();
		}
		super.setBusy(busy);
	}

}
