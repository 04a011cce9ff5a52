package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.social.account.profile.ProfileUpdater;

/**
 * Applies each result configuration to the profile under the host's current session.
 */
class ResultHandler implements ResultCallback {

	final CheatInvestigationView screen;

	ResultHandler(CheatInvestigationView screen) {
		this.screen = screen;
	}

	@Override
	public void onResult(GearConfig result) {
		// update the profile
		ProfileUpdater.update(screen.host.getContext(), result);
	}

}
