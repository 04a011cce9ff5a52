/*
 * Handler whose start asks the current UI factory to draw the ResumeView given at construction.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.gear.panel.ResumeView;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class SelectItemAction extends HandleAdapter {

	final SeatPanel owner;
	final ResumeView item;
	
	SelectItemAction(SeatPanel owner, ResumeView item) {
		super();
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void start() {
		UiFactory.getCurrent().draw(item);
	}
	
}
