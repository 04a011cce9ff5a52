/*
 * Feeds the outcome of a posted chat command or game summary into the controller's message queue.
 * A successful result that is a Message is queued, other non-null entries are only logged, and
 * null is ignored.
 */
package com.elvovex.lib.gear.chat.session;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.chat.entry.ChatEntry;
import com.elvovex.lib.gear.chat.entry.ChatMessage;
import com.elvovex.lib.gear.chat.entry.Message;
import com.elvovex.lib.gear.chat.entry.Priority;

class ChatCommandCallback extends ThreadSafeCallback {

	final ChatController controller;
	
	ChatCommandCallback(ChatController controller) {
		this.controller = controller;
	}
	
	public void onCommandResponse(ChatEntry entry) {
		if (entry != null) {
			if (entry instanceof Message) {
				controller.queue.add((Message)entry);
			} else {
				// warning only
				Log.warn("Cannot handle chat command response: " + entry);
			}
		}
	}

	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error sending the chat command.");
		// A failure still reaches the reader: after logging, a high-priority error message goes
		// into the same queue that poll drains.
		controller.queue.add(ChatMessage.create(Priority.HIGH, null, null, "IOErrorSendingTheChatMessage[i18n]: I/O error sending the chat message."));
	}

	@Override
	public void onSucceed(Object value) {
		onCommandResponse((ChatEntry)value);
	}

}
