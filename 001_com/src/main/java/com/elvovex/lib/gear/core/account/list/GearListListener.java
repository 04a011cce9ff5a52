package com.elvovex.lib.gear.core.account.list;

import com.elvovex.lib.gear.account.UserId;

/**
 * Told when an entry of a gear list is clicked.
 */
public interface GearListListener {

	/**
	 * The entry of the given user was clicked.
	 */
	public void onSelected(UserId item);

}
