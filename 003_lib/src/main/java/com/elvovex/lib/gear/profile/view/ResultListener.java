package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

/** Notification handler for search results */
public interface ResultListener {

	/**
	 * Called with the user that was picked.
	 */
	public void onResult(UserId userId);
	
	public void onClose();
	
}
