/*
 * On acceptance, enters the step's round through the view's listener, with no cached-match check
 * or loading step.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.ware.bundle.action.NoOpBundleAction;

class OpenWareDone extends NoOpBundleAction {
	
	final OpenWareCallback callback;
	
	OpenWareDone(OpenWareCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onAccept() {
		callback.step.context.listener.onEnter(callback.step.context.round);
	}
	
}
