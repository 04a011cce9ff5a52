package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.chat.entry.Message;
import com.elvovex.lib.gear.chat.session.ChatControl;
import com.elvovex.lib.gear.d.a.summary.GameSummary;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Environment;

/**
 * Presenter of one chat channel: polls the channel's messages into its chat view every frame,
 * sends typed lines to the channel and tells its listener when the line count changes.
 */
public class ChatPanel extends DelegatingView {

	private ChatControl channel;
	ChatViewListener listener;
	/**
	 * Starts at Integer.MIN_VALUE so the first refresh with a listener always reports a count.
	 */
	private int lastCount = Integer.MIN_VALUE;

	public ChatPanel(ChatControl channel) {
		super((ChatView)Environment.DEFAULT.resolve(ChatView.DEFAULT_FACTORY));
		this.channel = channel;
		// what the user sends and the messages shown go back through this presenter
		getView().setListener(new ChatCallbacks(this));
	}

	public ChatView getView() {
		return (ChatView)getContext();
	}

	public ChatControl getChannel() {
		return channel;
	}

	public ChatPanel setListener(ChatViewListener listener) {
		this.listener = listener;
		return this;
	}

	public void setEnabled(boolean enabled) {
		getView().setSendEnabled(enabled);
	}

	public void setAutoScroll(boolean autoScroll) {
		if (getView() instanceof ChatPanel2) {
			((ChatPanel2)getView()).setAutoScroll(autoScroll);
		}
	}

	public void setGameSummary(GameSummary summary) {
		ChatControl channel = this.channel;
		if (channel != null) {
			channel.postGame(summary);
		}
	}

	/** Sends a typed line to the channel. */
	public synchronized void appendLine(String text) {
		ChatControl channel = this.channel;
		if (channel != null) {
			channel.postMessage(text);
		}
	}

	/** Clears the shown lines; the channel stays attached. */
	public void clearChat() {
		if (getView() instanceof ChatPanel2) {
			((ChatPanel2)getView()).clearText();
		}
	}

	@Override
	public void update(Clock clock) {
		super.update(clock);
		refreshMessages(false);
	}

	public void refresh() {
		refreshMessages(true);
	}

	private void refreshMessages(boolean force) {
		ChatControl channel = this.channel;
		if (channel != null) {
			channel.sync(force);
			int count = channel.getConnectedCount();
			if ((listener != null) && (lastCount != count)) {
				lastCount = count;
				listener.onCountChanged(count);
			}
			Message message;
			while ((message = channel.poll()) != null) {
				getView().addEntry(message);
			}
		}
	}
}
