/*
 * Error-dialog callback used after the permission request fails; dismissing the error cancels the
 * join through the check panel's callback.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.dialog.SingleCallback;

class BetCheckErrorHandler extends SingleCallback {
	
	final PlayerCheckTask owner;

	BetCheckErrorHandler(PlayerCheckTask loc) {
		owner = loc;
	}

	@Override
	public void invoke() {
		owner.owner.callback.onCancel();
	}
	
}
