/*
 * On cancel, the session processes its delays, the screen resets its own delay, and then the
 * tutorial keyed by endTurnConfirmAction is shown.
 */
package com.brineno.app.screen;

import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ui.dialog.Cancellable;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class EndListener implements Cancellable {
	final PlayScreen screen;

	EndListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onCancel() {
	  screen.getGame2().processDelays();
	  screen.resetDelay();
	  
	  Tutorials.show(TutorialMissions.endTurnConfirmAction);
	}
}
