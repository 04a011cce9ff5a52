package com.elvovex.lib.gear.chat.view;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.chat.entry.ChatMessage;
import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.account.UserId;

/**
 * View contract for a chat display. ChatView sets the line cap, listener, mapper and local user,
 * then feeds in messages.
 */
public abstract class ChatWidget extends ViewHost {

	public static final ViewKey factory = new ChatComponentFactory();
	
	protected ChatWidget(ViewCache info) {
		super(info);
	}
	
	/**
	 * Implementations may be called off the render thread, as ChatPanel shows by re-posting such
	 * calls.
	 */
	public abstract void addMessage(ChatMessage message);
	public abstract void setMessageListener(ChatMessageListener listener);
	/** Set a mapper for resolving names against object ids. */
	public abstract void setAccountMapper(Resolver nameResolver);
	/** Set the local user id that will be added in a special tint. */
	public abstract void setLocalUser(UserId localUser);
	/** Set the maximum number of lines to show. */
	public abstract void setMaxLines(int maxLines);
}
