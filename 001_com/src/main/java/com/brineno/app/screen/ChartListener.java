package com.brineno.app.screen;

import com.brineno.app.diplomacy2.NationMapToolbarHost;
import com.elvovex.lib.dialog.UiFactory;

/**
 * The undo bar shown once the session's nation has lost: its play button ends the turn after the
 * end-turn dialog confirms it (as the end-turn bar's), its undo button undoes the previous move,
 * and leaving from the bar's game menu leaves the game.
 */
class ChartListener implements NationMapToolbarHost {
	final PlayScreen screen;

	ChartListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onPlay() {
	  UiFactory.getCurrent().draw(screen.soundPanel);
	}

	@Override
	public void onStop() {
	  screen.getGame2().finish();
	}

	@Override
	public void onClose() {
	  screen.endStage();
	}
}
