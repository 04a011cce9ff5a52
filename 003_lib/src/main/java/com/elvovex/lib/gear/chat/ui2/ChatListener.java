/*
 * Receives text and discussion ids from a chat entry; ChatEventRouter implements it.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.gear.chat.DiscussionId;

public interface ChatListener {
	
	public void onText(String text);
	
	public void onMessage(DiscussionId messageId);
	
}
