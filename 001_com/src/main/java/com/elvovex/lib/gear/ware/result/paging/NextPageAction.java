/*
 * Button handler that moves the result page forward one page, then refreshes page visibility and
 * button states.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class NextPageAction extends HandleAdapter {

	final ResultPageView owner;

	NextPageAction(ResultPageView page) {
		this.owner = page;
	}

	@Override
	public void start() {
		// Bounds are kept by refreshButtons, which enables this button only while pageIndex is
		// below the last page.
		owner.pageIndex++;
		owner.refreshButtons();
	}

}
