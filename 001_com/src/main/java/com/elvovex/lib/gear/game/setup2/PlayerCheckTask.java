/*
 * Server callback for the join permission request made by GameCheckPanel.checkAndJoin. A
 * successful result is read as Permissions: a root-enabled logon or the AP_X permission confirms
 * the join at once. Otherwise the joined games are fetched and PlayerCountCallback decides. A
 * failure refreshes the busy text and shows an error, and dismissing that error cancels the join.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.room.join.JoinEntry;
import com.elvovex.lib.gear.keys.AccessPermission;
import com.elvovex.lib.gear.keys.Permissions;

class PlayerCheckTask extends ThreadSafeCallback {
    final TextBlock progress;
    final JoinEntry game;
	
	final GameCheckPanel owner;

	PlayerCheckTask(GameCheckPanel loc, TextBlock busy, JoinEntry game) {
		owner = loc;
		progress = busy;
        this.game = game;
    }

	public void onPermissions(Permissions permissions) {
		// Either condition is enough; the logon status is checked first, so permissions.has is not
		// called for a root-enabled account.
		if (owner.status.getCore().getHost().getLogon().getStatus() == AccountMode.ENABLED_ROOT ||
		  permissions.has(AccessPermission.AP_X)) {
			// allowed to join
			progress.refresh();
			owner.callback.onConfirm();
			return;
        }
		
		// not allowed to join..
		// get number of players
        owner.status.getCore().getContext().fetchJoined(new PlayerCountCallback(this));
    }

	@Override
	public void onFail(Exception e) {
		progress.refresh();
		
        // error occurred
		Alerts.showError(e, new BetCheckErrorHandler(this));
    }

	@Override
	public void onSucceed(Object result) {
		// A result of any other type makes this cast throw.
		onPermissions((Permissions) result);
	}
}
