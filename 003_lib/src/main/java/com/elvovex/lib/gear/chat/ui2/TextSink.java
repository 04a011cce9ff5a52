/*
 * Receives text sent out of a chat panel.
 */
package com.elvovex.lib.gear.chat.ui2;

public interface TextSink {

	public void send(String text);
	
}
