/*
 * Close button handler: it first closes the busy overlay panel and then tells the page's listener
 * to reset.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ReturnAction extends HandleAdapter {

	final ResultPageView owner;

	ReturnAction(ResultPageView page) {
		this.owner = page;
	}

	@Override
	public void start() {
		owner.resultPanel.close();
		owner.listener.reset();
	}

}
