/*
 * Caller callback for LoadingDialog2.load; each event also passes the open dialog.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

public interface LoadListener {

	public void onResult(UserId user, LoadingDialog2 dialog);
	public void onCancel(LoadingDialog2 dialog);
	
}
