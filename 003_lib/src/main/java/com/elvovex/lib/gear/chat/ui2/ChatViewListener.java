/*
 * Receives text and discussion ids raised from a chat message view.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.gear.chat.DiscussionId;

public interface ChatViewListener {
	
	public void onText(String text);
	
	public void onMessage(DiscussionId id);
	
}
