package com.brineno.app.screen;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy2.ListModelHost;
import com.elvovex.lib.boot.control.BootController;

/**
 * Bridges the seat panel (player list) to the screen and session: select or join a player, disjoin,
 * watch, start early, and leave.
 */
class SelectionListener implements ListModelHost {
	final PlayScreen screen;

	SelectionListener(PlayScreen playscreen) {
		this.screen = playscreen;
	}

	//------------------------------------------------------------------------------------------
	// interface ListModelHost
	//----------------------------------------------------------

	@Override
	public void update(Object user, boolean also, boolean iconAlso) {
		selectCard((Player) user, also, iconAlso);
	}

	void selectCard(Player focus, boolean also, boolean iconAlso) {
		// The board is focused only when asked, for a real player, and not when the icon was used.
		if (also && focus!=null && !iconAlso) {
			screen.board.focusPlayer(focus);
		}
		
		if (iconAlso) {
			// Using the icon sets quickStart, and it is never cleared here.
			screen.quickStart=true;
		}
		
		
		// In quick mode an icon selection is deferred through a posted task; otherwise the player
		// is focused at once.
		if (iconAlso && screen.getGame2().isRunning()) {
			BootController.systemInfo.runOnRenderThread(new SelectionTask(this, focus));
		} else {
			screen.getGame2().setup(focus, iconAlso, null);
		}
		
	}

	/**
	 * The seat panel's Disjoin button (pressed while seated).
	 */
	@Override
	public void startGame() {
		screen.getGame2().initialize();
	}

	/**
	 * The seat panel's View button (unseated): watch the game.
	 */
	@Override
	public void previous() {
		screen.getGame2().activate();
	}

	/**
	 * The seat panel's Start button, once confirmed: start before every seat is taken.
	 */
	@Override
	public void startEarly() {
		screen.getGame2().deactivate();
	}

	/**
	 * The game options dialog was left: leave the screen.
	 */
	@Override
	public void next() {
		screen.endStage();
	}

	/**
	 * Not called by the seat panel.
	 */
	@Override
	public void show() {
	}

	/**
	 * Not called by the seat panel.
	 */
	@Override
	public void hide() {
	}
}
