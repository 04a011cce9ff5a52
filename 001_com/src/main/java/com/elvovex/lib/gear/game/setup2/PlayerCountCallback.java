package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.game.stats.list.GameList;
import com.elvovex.lib.gear.user.item.dialog.HotseatConfirmDialog;

/**
 * Sums the human players over all fetched matches. A sum of 0 or 1 confirms, and anything more
 * asks the user to confirm hotseat.
 */
class PlayerCountCallback extends ThreadSafeCallback {

	final PlayerCheckTask owner;
	
	PlayerCountCallback(PlayerCheckTask loc) {
		owner = loc;
	}

	public void onPlayersLoaded(GameList status) {
        // count the human players
        int humanPlayers = 0;

        for (int i=0; i<status.size(); i++) {
            // Each entry's key is looked up again in the same list to read its human count.
            humanPlayers += status.lookup(status.getEntry(i).getKey()).getHumanCount();
        }
		
        // An empty list gives 0 and confirms directly.
        if (humanPlayers <= 1) {
            // proceed
			owner.progress.hide();
        	owner.owner.callback.onConfirm();

        } else {
        	// confirm hotseat join consequences...
			owner.progress.hide();
            HotseatConfirmDialog.show(owner.owner.game.getWindow().getParent(), new HotseatConfirmCallback(this), owner.game);
        }
        
    }

	@Override
	public void onFail(Exception e) {
		owner.progress.hide();
		
		// error counting players
		Alerts.showError(e, new PlayerCountErrorHandler(this));
	}

	@Override
	public void onSucceed(Object result) {
		onPlayersLoaded((GameList) result);
	}
	
}
