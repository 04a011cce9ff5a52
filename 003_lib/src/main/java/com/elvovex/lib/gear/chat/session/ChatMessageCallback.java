/*
 * Handles the reply to a posted chat message, including whispers and tagged posts, by queuing the
 * returned Message on the controller. Non-message entries are only logged and null is skipped.
 */
package com.elvovex.lib.gear.chat.session;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.chat.entry.ChatEntry;
import com.elvovex.lib.gear.chat.entry.ChatMessage;
import com.elvovex.lib.gear.chat.entry.Message;
import com.elvovex.lib.gear.chat.entry.Priority;

class ChatMessageCallback extends ThreadSafeCallback {

	final ChatController controller;
	
	ChatMessageCallback(ChatController controller) {
		this.controller = controller;
	}
	
	public void onMessageResponse(ChatEntry entry) {
		if (entry != null) {
			if (entry instanceof Message) {
				controller.queue.add((Message)entry);
			} else {
				// warning only
				Log.warn("Cannot handle chat message response: " + entry);
			}
		}
	}

	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error sending the chat message.");
		// The user sees this queued high-priority notice on failure rather than losing the message
		// silently.
		controller.queue.add(ChatMessage.create(Priority.HIGH, null, null, "IOErrorSendingTheChatMessage[i18n]: I/O error sending the chat message."));
	}

	@Override
	public void onSucceed(Object value) {
		onMessageResponse((ChatEntry)value);
	}

}
