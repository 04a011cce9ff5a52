/*
 * After an upgrade choice the handler deselects the snapshot, the REVAMP tile look plays on it,
 * and handleInput receives its map location and the snapshot, so the screen continues from there;
 * only perform goes back to the entry stage.
 */
package com.brineno.app.screen;

import com.brineno.app.input.ActionHandler;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog.UpgradeHandler;

class RevampListener implements UpgradeHandler {
	final PlayScreen screen;

	RevampListener(PlayScreen playscreen) {
		this.screen = playscreen;
	}

	@Override
	public void onUpgrade(Snapshot deleteUnit) {
		((ActionHandler) screen.getGame2().getPayload()).deselectSnapshot(deleteUnit);
	
		((ActionHandler) screen.getGame2().getPayload()).isBusy();
		screen.getGame2().getSettings().schemaTileLook(deleteUnit, ActionKind.REVAMP).play();
	
		screen.handleInput(deleteUnit.map.getLocation(), deleteUnit);
	}
	
	@Override
	public void perform() {
		screen.entryStage();
	}
}
