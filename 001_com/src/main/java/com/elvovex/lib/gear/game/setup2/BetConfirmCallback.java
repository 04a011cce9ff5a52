/*
 * Receives the user's answer to the bet confirmation dialog: confirming moves on to the permission
 * check and join, and declining cancels the join through the panel callback.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.gear.product.editor.SpendConfirmListener;

class BetConfirmCallback implements SpendConfirmListener {
	
	final BetConfirmHandler owner;
	
	BetConfirmCallback(BetConfirmHandler loc) {
		owner = loc;
	}

	@Override
	public void onConfirm() {
		// proceed to join
       	owner.owner.checkAndJoin();
	}

	@Override
	public void onDecline() {
		// cancel join game
       	owner.owner.callback.onCancel();
	}

}
