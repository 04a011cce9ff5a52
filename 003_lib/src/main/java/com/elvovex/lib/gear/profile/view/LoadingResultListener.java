/*
 * Dialog events: a chosen user, a cancel, or a request to show a user's profile.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

public interface LoadingResultListener {

	public void onResult(UserId user);
	public void onCancel();

	public void onShowProfile(UserId user);
	
}
