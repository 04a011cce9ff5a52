package com.brineno.app.screen;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.diplomacy.NationScreenListener;
import com.elvovex.lib.dialog.UiFactory;

/**
 * A nation picked in the nation dialog (ballots, candidates) shows its summary; a refresh returns
 * the screen to its entry stage.
 */
class BallotListListener implements NationScreenListener {
	final PlayScreen screen;

	BallotListListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onSelect(Player player) {
	  screen.actionBar.updateNation(player);
	  UiFactory.getCurrent().draw(screen.actionBar);
	}

	@Override
	public void refresh() {
	  screen.entryStage();
	}
}
