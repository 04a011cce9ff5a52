/*
 * Receives text entered in a chat panel; InputForwarder implements it.
 */
package com.elvovex.lib.gear.chat.ui2;

public interface InputListener {

	public void onInput(String text);
	
}
