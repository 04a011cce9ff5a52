package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

/** Notification handler for search results */
public interface ResultHandler {

	/**
	 * Called with the user that was picked.
	 */
	public void onResult(UserId userId);
	
	public void onClose();
	
}
