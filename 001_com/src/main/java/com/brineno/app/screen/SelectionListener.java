package com.brineno.app.screen;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy2.ListModelHost;
import com.elvovex.lib.gear.system.thread.queue.Tasks;

/**
 * Bridges the player list to the screen: selection, clearing, actions, creation and done.
 */
class SelectionListener implements ListModelHost<Player> {
	final PlayScreen screen;

	SelectionListener(PlayScreen playscreen) {
		this.screen = playscreen;
	}

	//------------------------------------------------------------------------------------------
	// interface ListModelHost
	//----------------------------------------------------------

	@Override
	public void selectCard(Player focus, boolean also, boolean iconAlso) {
		// The board is focused only when asked, for a real player, and not when the icon was used.
		if (also && focus!=null && !iconAlso) {
			screen.board.focus(focus);
		}
		
		if (iconAlso) {
			// Using the icon sets quickStart, and it is never cleared here.
			screen.quickStart=true;
		}
		
		
		// In quick mode an icon selection is deferred through a posted task; otherwise the player
		// is focused at once.
		if (iconAlso && screen.getGame2().isQuickMode()) {
			Tasks.post(new SelectionTask(this, focus));
		} else {
			screen.getGame2().focusPlayer(focus, iconAlso, null);
		}
		
	}

	@Override
	public void onClear() {
		screen.getGame2().clearSelection();
	}

	@Override
	public void onActions() {
		screen.getGame2().showActions();
	}

	@Override
	public void onCreate() {
		screen.getGame2().showCreateOptions();
	}

	@Override
	public void onDone() {
		screen.endStage();
	}
}
