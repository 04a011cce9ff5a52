package com.brineno.app.screen;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.diplomacy.SelectionListener;
import com.elvovex.lib.dialog.UiFactory;

/**
 * A nation picked in the nations dialog shows its summary; a refresh returns the screen to its
 * entry stage.
 */
class BuildListener implements SelectionListener {
	final PlayScreen screen;

	BuildListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onSelect(Player territory) {
	  screen.actionBar.updateNation(territory);
	  UiFactory.getCurrent().draw(screen.actionBar);
	}

	@Override
	public void refresh() {
	  screen.entryStage();
	}
}
