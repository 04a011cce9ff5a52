package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.user.item.JoinTarget;
import com.elvovex.lib.gear.user.right.Permission;
import com.elvovex.lib.gear.user.right.Permissions;

/**
 * Handles the permission result. A root account or AP_X permission confirms at once. Otherwise the
 * matches are counted.
 */
class PlayerCheckTask extends ThreadSafeCallback {
    final TextBlock progress;
    final JoinTarget game;
	
	final GameCheckPanel owner;

	PlayerCheckTask(GameCheckPanel loc, TextBlock busy, JoinTarget game) {
		owner = loc;
		progress = busy;
        this.game = game;
    }

	public void onPermissions(Permissions permissions) {
		if (owner.status.getServer().getLogin().getAccount().getMode() == AccountMode.ENABLED_ROOT ||
		  permissions.has(Permission.AP_X)) {
			// allowed to join
			progress.hide();
			// The busy dialog is closed before confirming. On the other path it stays open until
			// the match count returns.
			owner.callback.onConfirm();
			return;
        }
		
		// not allowed to join..
		// get number of players
        owner.status.getServer().getMatchService().fetchMatches(new PlayerCountCallback(this));
    }

	@Override
	public void onFail(Exception e) {
		progress.hide();
		
        // error occurred
		Alerts.showError(e, new BetCheckErrorHandler(this));
    }

	@Override
	public void onSucceed(Object result) {
		onPermissions((Permissions) result);
	}
}
