/*
 * On a unit change, the handler hides the given snapshot, plays the REVAMP tile look on it and
 * passes its map location and the snapshot to handleInput; perform returns the screen to its entry
 * stage.
 */
package com.brineno.app.screen;

import com.brineno.app.input.ActionHandler;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog.RestoreListener;

class RevampListener4 implements RestoreListener {
	final PlayScreen screen;

	RevampListener4(PlayScreen playscreen) {
		this.screen = playscreen;
	}

	@Override
	public void onUnitChanged(Snapshot newSnapshot) {
		((ActionHandler) screen.getGame2().getPayload()).hideSnapshot(newSnapshot);
		
		((ActionHandler) screen.getGame2().getPayload()).isBusy();
		screen.getGame2().getSettings().schemaTileLook(newSnapshot, ActionKind.REVAMP).play();
	
		screen.handleInput(newSnapshot.map.getLocation(), newSnapshot);
	}
	
	@Override
	public void perform() {
		screen.entryStage();
	}
}
