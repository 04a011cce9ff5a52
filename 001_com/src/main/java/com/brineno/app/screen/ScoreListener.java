package com.brineno.app.screen;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy2.NationMapListener;
import com.brineno.app.map.Province;

/**
 * The overview map at the left: a picked province is scrolled to, its buttons zoom the board in and
 * out, reset the zoom, and go back to our nation.
 */
class ScoreListener implements NationMapListener {
	final PlayScreen screen;

	ScoreListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onSelect(Province province) {
	  screen.board.focus(province, true);
	}

	@Override
	public void setEnabled(boolean enabled) {
	  // increment zooms in, decrement zooms out (the board keeps the zoom within its range)
	  screen.board.setZoom(enabled ? screen.board.getZoom() * 2f : screen.board.getZoom() / 2f);
	}

	@Override
	public void reset() {
	  screen.board.focusPlayer((Player) screen.getGame2().getData(), true);
	}

	@Override
	public void clear() {
	  screen.board.setZoom(1f);
	}
}
