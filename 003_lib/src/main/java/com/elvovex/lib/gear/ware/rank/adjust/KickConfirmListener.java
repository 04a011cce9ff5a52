/*
 * Handles the answer to the kick inquiry: only button index 0, the Kick button in
 * PlayerRankListener's dialog, calls the panel listener's onKick for the stored player, while
 * other answers and dismissal do nothing.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.gear.account.UserId;

class KickConfirmListener implements AlertCallback {
	
	final UserId player;
	final PlayerRankListener parent;
	
	KickConfirmListener(PlayerRankListener parent, UserId player) {
		this.parent = parent;
		this.player = player; 
	}

	@Override
	public void onResult(int selected) {
		if (selected == 0) {
			parent.panel.listener.onKick(player);
		}
	}

	@Override
	public void onDismiss() {
	}

}
