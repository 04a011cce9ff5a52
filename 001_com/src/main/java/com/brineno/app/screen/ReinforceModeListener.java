package com.brineno.app.screen;

import com.brineno.app.ui.dialog.TabHost;

/**
 * The play screen as owner of its income side page (IncomePage); the page calls nothing on its host yet.
 */
class ReinforceModeListener implements TabHost {
	final PlayScreen screen;

	ReinforceModeListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}
}
