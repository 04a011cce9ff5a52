/*
 * Passes events from a message entry to the owning panel: text goes to the panel's text sink, and
 * a discussion id makes its room load that entry with a no-op callback.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.chat.DiscussionId;

class ChatEventRouter implements ChatListener {

	final MessageListUpdater owner;
	
	ChatEventRouter(MessageListUpdater owner) {
		this.owner = owner;
	}
	
	@Override
	public void onText(String text) {
		owner.panel.textSink.send(text);
	}
	
	@Override
	public void onMessage(DiscussionId id) {
		owner.panel.room.loadEntry(VoidCallback.EMPTY, id);
	}
	
}
