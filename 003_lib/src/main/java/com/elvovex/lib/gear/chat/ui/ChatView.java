package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.chat.entry.Message;
import com.elvovex.lib.gear.chat.session.ChatControl;

/**
 * Base of chat views; subclasses supply the display, input and listener wiring declared below.
 */
public abstract class ChatView extends ViewHost {
	
	// our factory key
	public final static ViewKey DEFAULT_FACTORY = new ChatViewFactory2();

	protected ChatView(ViewCache cache) {
		super(cache);
	}
	
	// set the lookup
	public abstract void setNotice(Resolver lookup);
	
	// set the chat control
	public abstract void setUsers(ChatControl chat);

	// show the user info
	public abstract void showUser(UserId user, UserManager users);

	// add message to chat view
	public abstract void addEntry(Message entry);
	
	// set the chat text
	public abstract void setText(String text);
	
	// set the chat listener
	public abstract void setListener(ChatViewCallbacks listener);
	
	// enable/disable the send button
	public abstract void setSendEnabled(boolean enabled);
	
	// lets the input text field appear highlighted
	public abstract void setHighlighted(boolean highlighted);

}
