/*
 * Completion callback for removing a user. Both outcomes first close the wait dialog; then success
 * posts User Removed to the session notifier reached through the parent user actions, and failure
 * shows the exception in an error alert.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.base.layout.WaitDialog;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class UserRemovedHandler extends ThreadSafeVoidCallback {
	
	final UserActions parent;
	final WaitDialog dialog;
	
	UserRemovedHandler(UserActions parent, WaitDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public void onSucceed() {
		dialog.close();		
		parent.owner.panel.session.getNotifier().post((CharSequence) Messages.translate("UserRemoved[i18n]: User Removed"));
	}
	
	@Override
	public void onFail(Exception e) {
		dialog.close();
		Alerts.showError(e);		
	}
	
}
