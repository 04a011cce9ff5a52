package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.gear.chat.entry.MessageType;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Chat input line presenter: passes the text entered in its view to the listener.
 */
public class ChatLogPanel extends DelegatingView {

	ChatLogListener listener;

	public ChatLogPanel(ChatViewBase view) {
		super(view);
	}

	public ChatViewBase getView() {
		return (ChatViewBase)super.getContext();
	}

	public void setListener(ChatLogListener listener) {
		this.listener = listener;
		getView().setListener(listener);
	}

	/**
	 * Clears the message shown in the line.
	 */
	public void clear() {
		getView().clear();
	}

	public void setEnabled(boolean enabled) {
		getView().setEnabled(enabled);
	}

	/**
	 * Shows a chat message of the given type in the line.
	 */
	public void showMessageFrom(MessageType type, String message) {
		getView().showMessage(type, message);
	}

	@Override
	public ViewHost getContext() {
		return this.getView();
	}

}
