package com.brineno.app.mapdownload;

import com.brineno.app.screen.GameHost;
import com.brineno.app.launch.JoinGameTask;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.gear.game.match.view.RecentGamesListener;

/**
 * Bridges a recent game pick to the game screen: the picked save is handed to a join task shown
 * in the host screen.
 */
class DownloadListenerAdapter implements RecentGamesListener {

	final SinglePlayerMenu screen;
	
	DownloadListenerAdapter(SinglePlayerMenu screen) {
		this.screen = screen;
	}
	
	@Override
	public void onGameSelected(StoredResource save) {
		screen.dispatch(new GameHost(new JoinGameTask(save)));				
	}		
	
}
