package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.ErrorHandler;

/**
 * After a match-count error, closing the error message cancels the join.
 */
class PlayerCountErrorHandler extends ErrorHandler {
	
	final PlayerCountCallback owner;
	
	PlayerCountErrorHandler(PlayerCountCallback loc) {
		owner = loc;
	}

	@Override
	public void onClose() {
		owner.owner.owner.callback.onCancel();
	}

}
