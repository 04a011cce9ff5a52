/*
 * Answer to the hotseat confirmation dialog. It reaches the check panel through
 * PlayerCountCallback and PlayerCheckTask: accepting confirms the join, and declining cancels it.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.gear.user.item.dialog.HotseatConfirmListener;

class HotseatConfirmCallback implements HotseatConfirmListener {
	
	final PlayerCountCallback owner;
	
	HotseatConfirmCallback(PlayerCountCallback loc) {
		owner = loc;
	}

	@Override
	public void onAccept() {
		// proceed
       	owner.owner.owner.callback.onConfirm();
	}

	@Override
	public void onDecline() {
		// cancel join game
       	owner.owner.owner.callback.onCancel();
	}

}
