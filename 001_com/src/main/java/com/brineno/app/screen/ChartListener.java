package com.brineno.app.screen;

import com.brineno.app.diplomacy2.NationMapToolbarHost;
import com.elvovex.lib.dialog.UiFactory;

/**
 * The undo bar shown once the session's nation has lost: undo the previous move (the bar's undo
 * button), undo all (its play button, as the undo menu maps it), or end the turn after the end-turn
 * dialog confirms it (the popup, as the end-turn bar's main button).
 */
class ChartListener implements NationMapToolbarHost {
	final PlayScreen screen;

	ChartListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onPlay() {
	  screen.getGame2().reset();
	}

	@Override
	public void onStop() {
	  screen.getGame2().finish();
	}

	@Override
	public void onClose() {
	  UiFactory.getCurrent().draw(screen.soundPanel);
	}
}
