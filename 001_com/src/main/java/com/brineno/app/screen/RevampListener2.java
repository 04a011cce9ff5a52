/*
 * On equip, the action handler selects the snapshot, the REVAMP tile look plays on it, and the
 * screen handles input at the snapshot's map location with that snapshot, rather than going back
 * to the entry stage as perform does.
 */
package com.brineno.app.screen;

import com.brineno.app.input.ActionHandler;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog.OffenseActionListener;

class RevampListener2 implements OffenseActionListener {
	final PlayScreen screen;

	RevampListener2(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onEquip(Snapshot effectSettings) {
	  ((ActionHandler) screen.getGame2().getPayload()).selectSnapshot(effectSettings);
	  
	  ((ActionHandler) screen.getGame2().getPayload()).isBusy();
	  screen.getGame2().getSettings().schemaTileLook(effectSettings, ActionKind.REVAMP).play();
	  
	  screen.handleInput(effectSettings.map.getLocation(), effectSettings);
	}
	
	@Override
	public void perform() {
	  screen.entryStage();
	}
}
