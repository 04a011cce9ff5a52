package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.account.Settings;

/**
 * Receives select and remove events from a record view.
 */
public interface RecordViewListener {

	public void onSelect(Settings record);
	
	public void onRemove(Settings record);
	
}
