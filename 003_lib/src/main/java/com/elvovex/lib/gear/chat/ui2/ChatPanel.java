/*
 * Abstract host for the message list of one room: implementations take a text sink, session,
 * connection and FolderCache room, and report the selected topic. TYPE is the ChatPanelType key
 * whose factory builds DefaultChatPanel.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.mail.cache.FolderCache;
import com.elvovex.lib.gear.daemon.Session;

public abstract class ChatPanel extends ViewHost {
	
	public static final ViewKey TYPE = new ChatPanelType();
	
	protected ChatPanel(ViewCache context) {
		super(context);
	}

	public abstract void setTextSink(TextSink textSink);
	
	public abstract void resolve(Session session);
	
	public abstract void setConnection(UserId connection);
	
	public abstract TopicId getSelection();
	
	public abstract void setRoom(FolderCache room);
	
}
