package com.brineno.app.screen;

import com.brineno.app.diplomacy2.ActionButtonHost;
import com.elvovex.lib.dialog.UiFactory;

/**
 * The end-turn bar: undo all or the previous move, skip the remaining events, or end the turn
 * (after the end-turn dialog confirms it).
 */
class EndListener2 implements ActionButtonHost {
	final PlayScreen screen;

	EndListener2(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onUndoAll() {
	  screen.getGame2().reset();
	}

	@Override
	public void onSkipAll() {
	  screen.getGame2().save();
	}

	@Override
	public void onUndoPrevious() {
	  screen.getGame2().finish();
	}

	@Override
	public void onAutoPlay() {
	  UiFactory.getCurrent().draw(screen.soundPanel);
	}
}
