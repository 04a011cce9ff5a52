/*
 * Menu button action: it passes backComponent to Tutorials.show, then asks the current UI to draw
 * the resume view given at construction.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.gear.panel.ResumeView;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ShowMenuAction extends HandleAdapter {
	
	final NationOptionsPanel owner;
	final ResumeView menuItem;

	ShowMenuAction(NationOptionsPanel owner, ResumeView menuItem) {
		this.owner = owner;
		this.menuItem = menuItem;
	}

	@Override
	public void start() {
		Tutorials.show(owner.backComponent);
		UiFactory.getCurrent().draw(menuItem);
	}

}
