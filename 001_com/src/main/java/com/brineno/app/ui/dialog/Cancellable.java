package com.brineno.app.ui.dialog;

/**
 * Implemented by anything that must react when a dialog is dismissed.
 */
public interface Cancellable {

	// called upon cancel
	public void onCancel();
	
}
