/*
 * Wraps a chat panel view as a view provider and passes submitted text on to an optional send
 * listener. The constructor installs a ChatBoxListener on the panel, so a send travels from the
 * panel through that listener to onSend.
 */
package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

public class ChatBox extends ViewProvider {
	
	ChatSendListener listener;

	public ChatBox() {
		this((ChatPanelView)DelegatingView.DEFAULT.resolve(ChatPanelView.FACTORY));
	}
	
	public ChatBox(ChatPanelView panel) {
		super(panel);
		panel.setCallback(new ChatBoxListener(this));
	}
	
	public ChatPanelView getPanel() {
		return (ChatPanelView)super.getPainter();
	}
	
	public ChatBox setListener(ChatSendListener listener) {
		this.listener = listener;
		return this;
	}
	
	public void setEnabled(boolean enable) {
		getPanel().setEnabled(enable);
	}

	@Override
	public Painter getPainter() {
		return getPanel();
	}

}
