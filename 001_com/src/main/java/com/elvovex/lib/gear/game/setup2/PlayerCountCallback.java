package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.room.join.RoomSet;
import com.elvovex.lib.gear.user.item.dialog.HotseatConfirmDialog;

/**
 * Sums the seats the user holds over all his joined matches. A sum of 0 or 1 confirms, and anything
 * more asks the user to confirm hotseat.
 */
class PlayerCountCallback extends ThreadSafeCallback {

	final PlayerCheckTask owner;
	
	PlayerCountCallback(PlayerCheckTask loc) {
		owner = loc;
	}

	public void onPlayersLoaded(RoomSet status) {
        // count the seats held (human players on this account)
        int humanPlayers = 0;

        for (int i=0; i<status.getPlayCount(); i++) {
            // Each play's room is looked up again in the same set to read its seat count.
            humanPlayers += status.getJoinOf(status.getPlay(i).getRoom()).getSeatCount();
        }
		
        // An empty list gives 0 and confirms directly.
        if (humanPlayers <= 1) {
            // proceed
			owner.progress.refresh();
        	owner.owner.callback.onConfirm();

        } else {
        	// confirm hotseat join consequences...
			owner.progress.refresh();
            HotseatConfirmDialog.show(new HotseatConfirmCallback(this), owner.game);
        }
        
    }

	@Override
	public void onFail(Exception e) {
		owner.progress.refresh();
		
		// error counting players
		Alerts.showError(e, new PlayerCountErrorHandler(this));
	}

	@Override
	public void onSucceed(Object result) {
		onPlayersLoaded((RoomSet) result);
	}
	
}
