/*
 * Handle listener that draws its stored resume view through the current UI factory when started.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.gear.panel.ResumeView;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class OptionsAction extends HandleAdapter {

	final GameMenu menu;
	final ResumeView resumeView;
	
	OptionsAction(GameMenu menu, ResumeView resumeView) {
		this.menu = menu;
		this.resumeView = resumeView;
	}
	
	@Override
	public void start() {
		// Draws the same instance on every start, and no new view is created.
		UiFactory.getCurrent().draw(resumeView);
	}
}
