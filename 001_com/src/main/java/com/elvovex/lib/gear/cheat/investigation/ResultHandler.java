/*
 * Turns a chosen user into a profile update, using the session held by the screen's host.
 */
package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.social.account.profile.ProfileUpdater;
import com.elvovex.lib.gear.investigation.InvestigationScreen;

class ResultHandler implements ResultCallback {

	final InvestigationScreen screen;

	ResultHandler(InvestigationScreen screen) {
		this.screen = screen;
	}

	/**
	 * The session is read at call time, so it reflects the last setContext on the host.
	 */
	@Override
	public void onResult(UserId result) {
		// update the profile
		ProfileUpdater.update(screen.host.getContext(), result);
	}

}
