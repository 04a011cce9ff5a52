/*
 * Holds the session, connection and current room for a message list, which is a MessageListUpdater
 * that syncs its children with the room on each update. Setting a non-null room only stores it,
 * and the next update calls loadIfStale on it. Clearing the room removes every entry at once and
 * parks the entries in recycled for reuse.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.mail.cache.FolderCache;
import com.elvovex.lib.gear.daemon.Session;

public class DefaultChatPanel extends ChatPanel {

	Session session;
	UserId connection;
	FolderCache room;

	WeightedLinearLayout messageList;
	
	/**
	 * Pool of reset InvitationPanels shared with MessageListUpdater, which takes from its end
	 * before creating new ones.
	 */
	ObjectList recycled = new ObjectList(16);
	
	TextSink textSink;
	/**
	 * Loading text shown as the only child while the room is not yet loaded.
	 */
	TextBox placeholder;
	
	public DefaultChatPanel() {
		this(Environment.DEFAULT);
	}
	
	public DefaultChatPanel(ViewCache context) {
		super(context);
		
		placeholder = new TextBox(getContext().getSerializer());
		
		messageList = new MessageListUpdater(this, 128);
	}

	@Override
	public Component getView() {
		return messageList;
	}

	@Override
	public void setTextSink(TextSink textSink) {
		this.textSink = textSink;
	}
	
	@Override
	public void resolve(Session session) {
		this.session = session;
	}
	
	@Override
	public void setConnection(UserId connection) {
		this.connection = connection;
	}

	@Override
	public TopicId getSelection() {
		if (room != null) {
			return room.getFolder();
		} else {
			return null;
		}
	}
	
	@Override
	public void setRoom(FolderCache room) {
		if (room == null) {
			this.room = null;
			if (placeholder.getParent() != null) messageList.removeChild(placeholder);
			 // Removing from the last child keeps indices valid while the list shrinks; the
			 // placeholder is removed first, so each remaining child is an InvitationPanel.
			 while (messageList.getChildCount() > 0) {
				 InvitationPanel child = (InvitationPanel)messageList.getChild(messageList.getChildCount()-1);
				 child.reset();
				 messageList.removeChild(child);
				 recycled.add(child);
			 }
			
		} else {
			this.room = room;
		}
	}
	
}
