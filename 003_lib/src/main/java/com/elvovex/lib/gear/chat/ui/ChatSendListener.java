/*
 * Callback for submitted chat text and whether it targets the team.
 */
package com.elvovex.lib.gear.chat.ui;

public interface ChatSendListener {
	
	public void onSend(String text, boolean team);
		
}
