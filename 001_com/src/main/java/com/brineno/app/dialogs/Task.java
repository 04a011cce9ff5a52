package com.brineno.app.dialogs;

/**
 * Single-method callback that is run to perform a deferred action, such as a refresh.
 */
public interface Task {
	
	public void execute();
	
}
