package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.ErrorHandler;

/**
 * After a permission-check error, closing the error message cancels the join.
 */
class BetCheckErrorHandler extends ErrorHandler {
	
	final PlayerCheckTask owner;

	BetCheckErrorHandler(PlayerCheckTask loc) {
		owner = loc;
	}

	@Override
	public void onClose() {
		owner.owner.callback.onCancel();
	}
	
}
