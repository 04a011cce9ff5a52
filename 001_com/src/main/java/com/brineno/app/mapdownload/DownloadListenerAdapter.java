package com.brineno.app.mapdownload;

import com.brineno.app.screen.GameHost;
import com.brineno.app.launch.JoinGameTask;
import com.elvovex.lib.gear.game.lobby.event.ConnectionListener;
import com.elvovex.lib.gear.game.lobby.link.Connection;

/**
 * Bridges a lobby connection to the game screen: once connected, the session is handed to a join
 * task shown in the host screen.
 */
class DownloadListenerAdapter implements ConnectionListener {

	final SinglePlayerMenu screen;
	
	DownloadListenerAdapter(SinglePlayerMenu screen) {
		this.screen = screen;
	}
	
	@Override
	public void onConnected(Connection connection) {
		screen.dispatch(new GameHost(new JoinGameTask(connection.getSession())));				
	}		
	
}
