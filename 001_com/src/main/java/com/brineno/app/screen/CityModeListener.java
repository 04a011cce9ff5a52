package com.brineno.app.screen;

import com.brineno.app.ui.dialog.TabHost;

/**
 * The play screen as owner of its start page (HistoryTab); the page calls nothing on its host yet.
 */
class CityModeListener implements TabHost {
	final PlayScreen screen;

	CityModeListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}
}
