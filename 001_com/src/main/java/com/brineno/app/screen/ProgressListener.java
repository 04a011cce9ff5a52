package com.brineno.app.screen;

import com.brineno.app.diplomacy2.InfoPanelHost;

/**
 * The event replay controls, as EventOptionsHandler maps the bar's buttons: the play button shows
 * the next event, the undo button undoes the previous event, the skip button skips the remaining
 * events, and leaving from the bar's game menu leaves the game.
 */
class ProgressListener implements InfoPanelHost {
	final PlayScreen screen;

	ProgressListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onUndoPrevious() {
	  screen.processEvents();
	}

	@Override
	public void onSkipAll() {
	  screen.getGame2().finish();
	}

	@Override
	public void onAutoPlay() {
	  // the session replays the remaining events without showing them (see PlayScreen.onHide)
	  screen.getGame2().save();
	}

	@Override
	public void onUndoAll() {
	  screen.endStage();
	}
}
