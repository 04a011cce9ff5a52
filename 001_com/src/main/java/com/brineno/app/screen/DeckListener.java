/*
 * When the diplomacy view selects a player, the action bar is first updated to that nation and
 * only then drawn.
 */
package com.brineno.app.screen;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.diplomacy.DiplomacyView;
import com.elvovex.lib.dialog.UiFactory;

class DeckListener implements DiplomacyView {
	final PlayScreen screen;

	DeckListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onSelect(Player data) {
	  screen.actionBar.updateNation(data);
	  UiFactory.getCurrent().draw(screen.actionBar);
	}
}
