package com.brineno.app.screen;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.diplomacy.DiplomacyCallbacks;
import com.elvovex.lib.dialog.UiFactory;

/**
 * The diplomacy dialog: a picked nation shows its summary, a changed deal opens the message dialog
 * toward that nation, and a refresh returns the screen to its entry stage.
 */
class AttackListener2 implements DiplomacyCallbacks {
	final PlayScreen screen;

	AttackListener2(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onRefresh() {
	  screen.entryStage();
	}

	@Override
	public void onSelect(Player nation) {
	  screen.actionBar.updateNation(nation);
	  UiFactory.getCurrent().draw(screen.actionBar);
	}

	@Override
	public void onDealReceived(Player fromNation) {
	  screen.infoPanel.setNation(fromNation);
	  UiFactory.getCurrent().draw(screen.infoPanel);
	}
}
