/*
 * Callback the message component uses to pass pressed text up to its view.
 */
package com.elvovex.lib.gear.note.factory;

public interface MessageHandler {

	public void onText(String text);
	
	
}
