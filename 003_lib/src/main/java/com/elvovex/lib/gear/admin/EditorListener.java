package com.elvovex.lib.gear.admin;

/**
 * Receives the edit action relayed by RecordController.
 */
public interface EditorListener {

	public void onEdit();
	
}
