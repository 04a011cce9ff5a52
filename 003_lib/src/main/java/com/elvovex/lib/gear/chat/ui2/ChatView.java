/*
 * Abstract host for one chat message: implementations take a ChatViewListener, redraw from a
 * Discussion with two flags and the last DiscussionId, and clear. TYPE is the ChatViewType key
 * whose factory builds DefaultInvitationContent.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.chat.Discussion;
import com.elvovex.lib.gear.chat.DiscussionId;

/**
 * A chat view that can be used to show messages.
 */
public abstract class ChatView extends ViewHost {

	public static final ViewKey TYPE = new ChatViewType();
	
	protected ChatView(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setListener(ChatViewListener listener);
	
	public abstract void updateMessage(Discussion invitation, boolean inout, boolean pendingLead, DiscussionId last);
	
	public abstract void clear();
	
}
