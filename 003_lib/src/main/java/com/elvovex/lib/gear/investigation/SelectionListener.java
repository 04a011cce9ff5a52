/*
 * Receives the user id of an item picked in the investigation results or their dialogs.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

public interface SelectionListener {

	void onSelectItem(UserId account);
	
}
