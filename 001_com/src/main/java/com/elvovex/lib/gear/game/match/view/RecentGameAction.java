package com.elvovex.lib.gear.game.match.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.endeavor.BundleEntry;

/**
 * Tells the panel's listener (when one is set) which save was pressed.
 */
class RecentGameAction extends HandleAdapter {

	final RecentGamesPanel panel;
	final BundleEntry entry;

	RecentGameAction(RecentGamesPanel panel, BundleEntry entry) {
		this.panel = panel;
		this.entry = entry;
	}

	@Override
	public void start() {
		if (panel.listener != null) {
			panel.listener.onGameSelected(entry.getFile());
		}
	}

}
