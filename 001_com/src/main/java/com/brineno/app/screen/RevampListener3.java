/*
 * When a settlement changes, the handler shows the snapshot, the REVAMP look plays on it, and
 * handleInput is given its map location and the snapshot; perform instead sends the screen back to
 * its entry stage.
 */
package com.brineno.app.screen;

import com.brineno.app.input.ActionHandler;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog.SettlementListener;

class RevampListener3 implements SettlementListener {
	final PlayScreen screen;

	RevampListener3(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void settlementChanged(Snapshot nPlayer) {
	  ((ActionHandler) screen.getGame2().getPayload()).showSnapshot(nPlayer);
	  
	  ((ActionHandler) screen.getGame2().getPayload()).isBusy();
	  screen.getGame2().getSettings().schemaTileLook(nPlayer, ActionKind.REVAMP).play();
	  
	  screen.handleInput(nPlayer.map.getLocation(), nPlayer);
	}
	
	@Override
	public void perform() {
	  screen.entryStage();
	}
}
