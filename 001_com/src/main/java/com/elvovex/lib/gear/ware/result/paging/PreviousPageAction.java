/*
 * Button handler that steps the result page back one page and refreshes visibility and button
 * states; refreshButtons enables the button only from page 1 on.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class PreviousPageAction extends HandleAdapter {

	final ResultPageView owner;

	PreviousPageAction(ResultPageView page) {
		this.owner = page;
	}

	@Override
	public void start() {
		owner.pageIndex--;
		owner.refreshButtons();
	}

}
