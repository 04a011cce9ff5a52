package com.elvovex.lib.gear.inventory;

/**
 * Receives success, completion and failure notices; a failure carries its exception.
 */
public interface InventoryListener {

	public void onSuccess();
	
	public void onDone();

	public void onFailure(Exception ex);

}
