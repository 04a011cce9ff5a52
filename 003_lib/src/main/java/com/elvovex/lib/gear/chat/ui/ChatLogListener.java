package com.elvovex.lib.gear.chat.ui;

/**
 * Receives the text entered in a chat log panel's input line.
 */
public interface ChatLogListener {

	public void onText(String text);

}
