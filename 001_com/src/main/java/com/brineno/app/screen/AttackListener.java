/*
 * Handles a pillage choice: the action handler freezes the chosen snapshot, the ATTACK tile look
 * plays on it, and the screen returns to its entry stage, which is also all a plain perform does.
 */
package com.brineno.app.screen;

import com.brineno.app.input.ActionHandler;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog.PillageActionListener;

class AttackListener implements PillageActionListener {
	final PlayScreen screen;

	AttackListener(PlayScreen playscreen) {
		this.screen = playscreen;
	}

	@Override
	public void onPillage(Snapshot importData) {
		((ActionHandler) screen.getGame2().getPayload()).freezeSnapshot(importData);
		
		((ActionHandler) screen.getGame2().getPayload()).isBusy();
		screen.getGame2().getSettings().schemaTileLook(importData, ActionKind.ATTACK).play();
		
		screen.entryStage();
	}
	
	@Override
	public void perform() {
		screen.entryStage();
	}
}
