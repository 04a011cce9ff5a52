/*
 * Bundle action that, when accepted, shows the competition popup for the play field of the owning
 * PlayWindowLauncher.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.game.ui.GamePopup;
import com.elvovex.lib.gear.ware.bundle.action.NoOpBundleAction;

class ClearGameTask extends NoOpBundleAction {
		
	final PlayWindowLauncher owner;
	
	ClearGameTask(PlayWindowLauncher owner) {
		this.owner = owner;
	}
		
	@Override
	public void onAccept() {
		GamePopup.showCompetition(owner.play);
    }
	
}
