/*
 * Abstract host for the chat input area: implementations take a submit listener, a session, a
 * connection and a topic selection. TYPE is the key under which a ChatInputType supplies the
 * default factory, which builds DefaultChatInputView.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.daemon.Session;

public abstract class ChatInputView extends ViewHost {
	
	public static final ViewKey TYPE = new ChatInputType();
	
	protected ChatInputView(ViewCache context) {
		super(context);
	}

	public abstract void setSubmitListener(SubmitListener listener);
	
	public abstract void resolve(Session session);
	
	public abstract void setConnection(UserId connection);
	
	public abstract TopicId getSelection();
	
	public abstract void setSelection(TopicId room);
	
}
