package com.brineno.app.screen;

import com.brineno.app.ui.dialog.TabHost;

/**
 * The play screen as owner of its progress side page (ProgressPage); the page calls nothing on its host yet.
 */
class SiegeModeListener implements TabHost {
	final PlayScreen screen;

	SiegeModeListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}
}
