/*
 * Output operations for a chat display: plain messages, appended text, user messages, whispers,
 * notices, and a command result given as a message type and title.
 */
package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.chat.entry.MessageType;

public interface ChatViewCallbacks {

	public void showMessage(String message);
	
	public void appendText(String text);
	
	public void showUserMessage(String message,
			UserId user);
	
	public void showWhisper(String message,
			String message2);
	
	public void showNotice(String text);
	
	public void showCommandResult(MessageType type,
			String title);
	
}
