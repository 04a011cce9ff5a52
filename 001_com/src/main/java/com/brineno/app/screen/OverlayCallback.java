package com.brineno.app.screen;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy2.EventListener;
import com.brineno.app.map.Province;

/**
 * Scrolls the board to the nation or province that the shown event points at.
 */
class OverlayCallback implements EventListener {
	final PlayScreen screen;

	OverlayCallback(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void handleEvent(Player player) {
	  screen.board.focusPlayer(player, true);
	}

	@Override
	public void handleEvent(Province province) {
	  screen.board.focus(province, true);
	}
}
