/*
 * Listener for plain messages, typed messages, and changes in a count.
 */
package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.gear.chat.entry.MessageType;

public interface ChatViewListener {

	public void onMessage(String message);

	public void onMessageFrom(MessageType type, String message);

	public void onCountChanged(int count);

}
