package com.brineno.app.screen;

import com.brineno.app.ui.dialog.TabHost;

/**
 * The play screen as owner of its eliminated page (EliminatedTab); the page calls nothing on its host yet.
 */
class LostModeListener implements TabHost {
	final PlayScreen screen;

	LostModeListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}
}
