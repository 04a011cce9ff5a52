/*
 * Turns the result of sending chat audio into entries on the controller's shared message queue. On
 * success the value is cast to a chat entry: a Message is queued, any other non-null entry is only
 * logged, and null is dropped. On failure the exception is logged and a high-priority error
 * message is queued in its place.
 */
package com.elvovex.lib.gear.chat.session;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.chat.entry.ChatEntry;
import com.elvovex.lib.gear.chat.entry.ChatMessage;
import com.elvovex.lib.gear.chat.entry.Message;
import com.elvovex.lib.gear.chat.entry.Priority;

class ChatAudioCallback extends ThreadSafeCallback {

	final ChatController controller;
	
	ChatAudioCallback(ChatController controller) {
		this.controller = controller;
	}
	
	public void onAudioResponse(ChatEntry entry) {
		if (entry != null) {
			if (entry instanceof Message) {
				controller.queue.add((Message)entry);
			} else {
				// warning only
				Log.warn("Cannot handle chat audio response: " + entry);
			}
		}
	}

	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error sending the chat audio.");
		controller.queue.add(ChatMessage.create(Priority.HIGH, null, null, "IOErrorSendingTheChatMessage[i18n]: I/O error sending the chat message."));
	}

	@Override
	public void onSucceed(Object value) {
		onAudioResponse((ChatEntry)value);
	}

}
