/*
 * Dropdown handle that shows a tutorial step, passes the owner of the panel's province, possibly
 * null, to the listener's viewPlayer, then resets the panel.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class MessageAction extends HandleAdapter {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	MessageAction(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void start() {
		Tutorials.show(TutorialMissions.allianceMessageAction);
		game.viewPlayer(panel.getNation());
		panel.refresh();
	}
}
