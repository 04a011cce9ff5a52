package com.brineno.app.dialogs;

/**
 * Callback for apply.
 */
public interface TeamAddedListener {

	/**
	 * Called after the add dialog is confirmed, whether or not a type was added.
	 */
	public void onTeamAdded();
	
}
