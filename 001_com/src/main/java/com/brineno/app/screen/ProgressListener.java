package com.brineno.app.screen;

import com.brineno.app.diplomacy2.InfoPanelHost;

/**
 * The event replay controls: undo the previous or all moves, play the next event, or skip the
 * remaining events.
 */
class ProgressListener implements InfoPanelHost {
	final PlayScreen screen;

	ProgressListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onUndoPrevious() {
	  screen.getGame2().finish();
	}

	@Override
	public void onSkipAll() {
	  // the session replays the remaining events without showing them (see PlayScreen.update)
	  screen.getGame2().save();
	}

	@Override
	public void onAutoPlay() {
	  screen.processEvents();
	}

	@Override
	public void onUndoAll() {
	  screen.getGame2().reset();
	}
}
