package com.brineno.app.screen;

import com.brineno.app.ui.dialog.TabHost;

/**
 * The play screen as owner of its election page (ElectionTab); the page calls nothing on its host yet.
 */
class ArmyModeListener implements TabHost {
	final PlayScreen screen;

	ArmyModeListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}
}
