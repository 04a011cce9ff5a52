package com.elvovex.lib.gear.chat.view;

/**
 * Used to inform a chat user of status changes.
 */
public interface ChatStatusListener {

	/**
	 * A link in the chat was clicked.
	 * @param link the link.
	 */
	public void onLinkClicked(String link);

	/**
	 * The count has changed (to show it).
	 * @param count the new count.
	 */
	public void onCountChanged(int count);
}
