package com.brineno.app.dialogs;

/**
 * Callback for apply.
 */
public interface ApplyCallback {

	/**
	 * Called after a relation has been applied, before the dialog closes.
	 */
	public void run();
	
}
