/*
 * Receives text submitted from a chat input view.
 */
package com.elvovex.lib.gear.chat.ui2;

/**
 * Submit listener.
 */
public interface SubmitListener {

	public void onSubmit(String text);
	
}
