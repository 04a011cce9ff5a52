/*
 * Receives text submitted through ChatInputController.
 */
package com.elvovex.lib.gear.chat.ui2;

public interface SubmitTarget {

	public void submit(String text);
	
}
