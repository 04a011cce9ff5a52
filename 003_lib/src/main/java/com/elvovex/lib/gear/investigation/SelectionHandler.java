/*
 * Receives a selected user's id; ScreenSelectionHandler opens a profile window with it.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

public interface SelectionHandler {

	public void onSelect(UserId id);
	
}
