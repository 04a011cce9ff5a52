/*
 * Dismissal handler for the error shown when fetching the joined games fails; it cancels the join
 * through the check panel's callback.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.dialog.SingleCallback;

class PlayerCountErrorHandler extends SingleCallback {
	
	final PlayerCountCallback owner;
	
	PlayerCountErrorHandler(PlayerCountCallback loc) {
		owner = loc;
	}

	@Override
	public void invoke() {
		owner.owner.owner.callback.onCancel();
	}

}
