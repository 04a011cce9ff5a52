package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.chat.entry.MessageType;
import com.elvovex.lib.gear.chat.session.ChatControl;

/**
 * The chat view's callbacks to its presenter: what the user sends goes to the presenter's channel,
 * notices and shown messages go to the presenter's listener. Merged from the 002 copy of ChatPanel
 * (002 chat/view ChatCallbacks, which the 002 presenter installs on its widget).
 */
class ChatCallbacks implements ChatViewCallbacks {

	final ChatPanel owner;

	ChatCallbacks(ChatPanel owner) {
		this.owner = owner;
	}

	/**
	 * A slash command, handed over without its slash.
	 */
	@Override
	public void showMessage(String message) {
		// Read once, as appendLine does, so a channel detached meanwhile is not dereferenced.
		ChatControl channel = owner.getChannel();
		if (channel != null) {
			channel.postCommand(message);
		}
	}

	@Override
	public void appendText(String text) {
		owner.appendLine(text);
	}

	@Override
	public void showUserMessage(String message, UserId user) {
		ChatControl channel = owner.getChannel();
		if (channel != null) {
			channel.postTo(message, user);
		}
	}

	@Override
	public void showWhisper(String message, String tag) {
		ChatControl channel = owner.getChannel();
		if (channel != null) {
			channel.postTagged(message, tag);
		}
	}

	/**
	 * A link the chat could not open itself; dropped when no listener is set.
	 */
	@Override
	public void showNotice(String text) {
		if (owner.listener != null) {
			owner.listener.onMessage(text);
		}
	}

	@Override
	public void showCommandResult(MessageType type, String message) {
		if (owner.listener != null) {
			owner.listener.onMessageFrom(type, message);
		}
	}

}
