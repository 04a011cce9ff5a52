package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.gear.account.UserId;

/** Callback interface for adding and removing players. */
public interface RankDetailCallback {

	/**
	 * Called with the user ID from the profile box when a profile is selected.
	 */
	public void onAdded(UserId id);
	
	public void onRemoved(UserId id);
	
}
