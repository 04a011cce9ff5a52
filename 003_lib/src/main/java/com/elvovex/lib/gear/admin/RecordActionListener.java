package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.account.AccessRule;

/**
 * Listener to report selection and removal of a record.
 *
 */
public interface RecordActionListener {

	/**
	 * Called after a record is saved.
	 */
	public void onSelect(AccessRule record);
	
	/**
	 * Called after a record is deleted.
	 */
	public void onRemove(AccessRule record);
	
}
