/*
 * Translates the user list view's events into dialog events: added becomes onResult, refresh
 * becomes onCancel, removed becomes onShowProfile. Each call is skipped while the dialog has no
 * listener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

class LoadingDialogListener2 implements UserListListener {

	final LoadingDialog2 dialog;

	LoadingDialogListener2(LoadingDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onMemberAdded(UserId user) {
		// forward event
		if (dialog.listener != null) dialog.listener.onResult(user);
	}

	@Override
	public void refresh() {
		if (dialog.listener != null) dialog.listener.onCancel();
	}

	@Override
	public void onMemberRemoved(UserId user) {
		if (dialog.listener != null) dialog.listener.onShowProfile(user);
	}


}
