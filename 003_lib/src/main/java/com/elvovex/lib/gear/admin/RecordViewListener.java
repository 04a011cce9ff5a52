package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.account.AccessRule;

/**
 * Receives select and remove events from a record view.
 */
public interface RecordViewListener {

	public void onSelect(AccessRule record);
	
	public void onRemove(AccessRule record);
	
}
