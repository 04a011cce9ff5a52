package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.layout.component.control.basic.ButtonAction;

class ReturnAction extends ButtonAction {

	final ResultPageView owner;

	ReturnAction(ResultPageView page) {
		this.owner = page;
	}

	@Override
	public void perform() {
		// Closes the overlay panel first, then tells the listener to reset.
		owner.resultPanel.close();
		owner.listener.reset();
	}

}
