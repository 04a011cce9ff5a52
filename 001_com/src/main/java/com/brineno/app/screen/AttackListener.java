package com.brineno.app.screen;

import com.brineno.app.input.ActionHandler;
import com.brineno.app.client.model.state.ActionKind;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog.PillageActionListener;

/**
 * Pillage result: apply the action, play the attack animation, return to the entry stage.
 */
class AttackListener implements PillageActionListener {
	final PlayScreen screen;

	AttackListener(PlayScreen playscreen) {
		this.screen = playscreen;
	}

	@Override
	public void onPillage(Snapshot importData) {
		((ActionHandler) screen.getGame2().getActionHandler()).pillage(importData);
		
		((ActionHandler) screen.getGame2().getActionHandler()).isBusy();
		screen.getGame2().getSettings().animate(importData, ActionKind.ATTACK).play();
		
		screen.entryStage();
	}
	
	@Override
	public void onClose() {
		screen.entryStage();
	}
}
