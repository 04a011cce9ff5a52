package com.elvovex.lib.gear.chat.ui;

/**
 * Receives the text the user sends from a chat panel and whether it goes to the team only.
 */
public interface ChatPanelListener {

	public void onMessage(String text, boolean team);

}
