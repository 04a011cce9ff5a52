/*
 * Opens a profile window for a selected user, reading the session from the screen's LoginView at
 * the moment of selection.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.profile.view.ProfileWindow;

class ScreenSelectionHandler implements SelectionHandler {

	final InvestigationScreen screen;
	
	ScreenSelectionHandler(InvestigationScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onSelect(UserId id) {
		ProfileWindow.show(screen.presenter.getSession(), id);
	}

}
