/*
 * Menu action that opens the nations-and-teams dialog for one team assignment. When that dialog
 * finishes, a CustomizeLabelUpdater rewrites this action's own menu item.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.settings.DoneCallback;
import com.brineno.app.settings.NationsTeamsDialog;
import com.brineno.app.objective.TeamAssignment;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class CustomizeMenuAction extends HandleAdapter {

	final Handle menuItem;
	final TeamAssignment armyInfo;
	
	/**
	 * Only its game is used, passed on to the dialog.
	 */
	final GameSetupPage controller;
	
	CustomizeMenuAction(GameSetupPage controller, Handle menuItem, TeamAssignment armyInfo) {
		this.menuItem = menuItem;
		this.armyInfo = armyInfo;
		this.controller = controller;
	}

	@Override
	public void start() {
		// The updater reads menuItem and armyInfo back from this action, so both must be set
		// before start runs.
		DoneCallback update = new CustomizeLabelUpdater(this);
		NationsTeamsDialog dialog = new NationsTeamsDialog(update, controller.game, armyInfo);
		UiFactory.getCurrent().draw(dialog);
	}

}
