package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.gear.panel.ResumeView;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.widget.control.button.ClickAction;

class SelectItemAction extends ClickAction {

	final SeatPanel owner;
	final ResumeView item;
	
	SelectItemAction(SeatPanel owner, ResumeView item) {
		super();
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void perform() {
		// Resumes the chosen item through the global context; the owner is kept but not used here.
		UiFactory.getCurrent().resume(item);
	}
	
}
