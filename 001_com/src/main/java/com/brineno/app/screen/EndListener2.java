package com.brineno.app.screen;

import com.brineno.app.diplomacy2.ActionButtonHost;
import com.elvovex.lib.dialog.UiFactory;

/**
 * The end-turn bar, as UndoMenuHandler maps its buttons: the play button ends the turn (after the
 * end-turn dialog confirms it), the two undo buttons undo all or the previous move, and leaving
 * from the bar's game menu leaves the game.
 */
class EndListener2 implements ActionButtonHost {
	final PlayScreen screen;

	EndListener2(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onUndoAll() {
	  UiFactory.getCurrent().draw(screen.soundPanel);
	}

	@Override
	public void onSkipAll() {
	  screen.getGame2().finish();
	}

	@Override
	public void onUndoPrevious() {
	  screen.getGame2().reset();
	}

	@Override
	public void onAutoPlay() {
	  screen.endStage();
	}
}
