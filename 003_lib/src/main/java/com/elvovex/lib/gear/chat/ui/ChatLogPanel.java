package com.elvovex.lib.gear.chat.ui;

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

	@Override
	public ViewHost getContext() {
		return this.getView();
	}

}
