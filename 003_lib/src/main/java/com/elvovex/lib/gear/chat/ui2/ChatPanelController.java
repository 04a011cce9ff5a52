/*
 * Wraps a ChatPanel and forwards session, connection, room and selection calls to it. The
 * constructor installs a TextForwarder as the panel's text sink, so text from the panel reaches
 * the InputListener given to setListener, and it is dropped while none is set. The no-argument
 * form resolves the panel from DelegatingView.DEFAULT under ChatPanel.TYPE.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.mail.cache.FolderCache;
import com.elvovex.lib.gear.daemon.Session;

public class ChatPanelController extends DelegatingView {

	InputListener listener;
	
	public ChatPanelController() {
		this((ChatPanel)DelegatingView.DEFAULT.resolve(ChatPanel.TYPE));
	}

	public ChatPanelController(ChatPanel panel) {
		super(panel);
		panel.setTextSink(new TextForwarder(this));
	}
	
	public ChatPanel getPanel() {
		// Calls super because getContext below is overridden to call this method, which would
		// otherwise recurse.
		return (ChatPanel)super.getContext();
	}

	public ChatPanelController setListener(InputListener listener) {
		this.listener = listener;
		return this;
	}
	
	public void setSession(Session session) {
		getPanel().resolve(session);
	}
	
	public void setConnection(UserId connection) {
		getPanel().setConnection(connection);
	}
	
	public TopicId getSelection() {
		return getPanel().getSelection();
	}

	public void setRoom(FolderCache room) {
		getPanel().setRoom(room);
	}
	
	@Override
	public ViewHost getContext() {
		return getPanel();
	}

}
