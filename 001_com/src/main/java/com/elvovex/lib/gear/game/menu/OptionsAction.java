package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.gear.panel.ResumeView;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.ui.layout.widget.control.button.ButtonAction;

/**
 * Opens the resume view, created once per createContent and reused on each press.
 */
class OptionsAction extends ButtonAction {

	final GameMenu menu;
	final ResumeView resumeView;
	
	OptionsAction(GameMenu menu, ResumeView resumeView) {
		this.menu = menu;
		this.resumeView = resumeView;
	}
	
	@Override
	public void perform() {
		// The same resumeView instance is shown every time.
		Components.getContext().show(resumeView);
	}
}
