/*
 * On acceptance, enters the round again with the view's currentGame, which is read when the dialog
 * is accepted, not when the step was made.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.ware.bundle.action.NoOpBundleAction;

class ReloadDone extends NoOpBundleAction {
	
	final ReloadCallback callback;
	
	ReloadDone(ReloadCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onAccept() {
		callback.step.context.listener.onEnterWith(callback.step.context.round, callback.step.context.currentGame);
	}
	
}
