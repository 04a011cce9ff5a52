/*
 * Confirmation listener that, on confirm, reaches the menu through the stored action and calls
 * onRedo.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.gear.model.match.action.ConfirmListener;

class RedoCallback implements ConfirmListener {

	final RedoAction redoAction;
	
	RedoCallback(RedoAction redoAction) {
		this.redoAction = redoAction;
	}
	
	@Override
	public void onConfirm() {
		redoAction.menu.listener.onRedo();
	}	
}
