/*
 * Selecting a player updates and draws the action bar, then resets the help panel; perform returns
 * the screen to its entry stage.
 */
package com.brineno.app.screen;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.dialog.ProvinceInfoListener;
import com.elvovex.lib.dialog.UiFactory;

class SetListener implements ProvinceInfoListener {
	final PlayScreen screen;

	SetListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onSelect(Player data) {
	  screen.actionBar.updateNation(data);
	  UiFactory.getCurrent().draw(screen.actionBar);
	  screen.helpPanel.reset();
	}
	
	@Override
	public void perform() {
	  screen.entryStage();
	}
}
