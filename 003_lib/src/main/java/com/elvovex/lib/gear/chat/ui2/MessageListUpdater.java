/*
 * Keeps its InvitationPanels in step with the panel's room on every update. While the room is
 * loaded, it trims or grows the children to the entry count, reusing recycled panels, and redraws
 * each from its entry. While the room is not loaded, it swaps all entries for the placeholder.
 * This box is the panel's messageList itself, so getChild here and on messageList read the same
 * children.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.gear.chat.Discussion;

class MessageListUpdater extends VerticalBox {

	final DefaultChatPanel panel;
	
	MessageListUpdater(DefaultChatPanel panel, int capacity) {
		super(capacity);
		this.panel = panel;
	}

	@Override
	public void update(Clock clock) {
		super.update(clock);

		// load updates
		if (panel.room != null) {
			panel.room.loadIfStale(false);
	
			if (panel.room.isLoaded()) {
				// make sure it's not in placeholder mode anymore
				if (panel.placeholder.getParent() != null) panel.messageList.removeChild(panel.placeholder);
				
				// adjust entry count
				int count = (int)panel.room.entryCount();
				// Example: 5 children and 3 entries remove the last 2; 5 children and 7 entries
				// with 1 recycled reuse that one and create 1 new.
				while (count < panel.messageList.getChildCount()) {
					InvitationPanel child = (InvitationPanel)panel.messageList.getChild(panel.messageList.getChildCount()-1);
					child.reset();
					panel.messageList.removeChild(child);
					panel.recycled.add(child);
				}
				while (count > panel.messageList.getChildCount()) {
					InvitationPanel child;
					if (panel.recycled.size() > 0) {
						child = (InvitationPanel)panel.recycled.remove(panel.recycled.size()-1);
					} else {
						child = new InvitationPanel((ChatView)panel.resolve(ChatView.TYPE));
						// Only new panels get a router; recycled ones keep the one set when they
						// were created.
						child.setHandler(new ChatEventRouter(this));
					}
					panel.messageList.addChild(child);
				}
	
				// Needs a non-null connection and a session with a manager, host and account,
				// since the two flags compare them with each entry's lead user and to-user.
				for (int i=0; i<count; i++) {
					Discussion invitation = panel.room.getEntryAt(i);
					((InvitationPanel)getChild(i)).invite(invitation, panel.connection.equals(invitation.getLeadUser()), panel.session.getManager().getHost().getAccount().equals(invitation.getToUser()), panel.room.getBaseline());
				}
				if (panel.room.isHidden()) {
					panel.room.invalidate();
				}	
			
			} else {
				// show loading text (if not already)
				if (panel.placeholder.getParent() == null) {
					// reset room to start loading state
					while (panel.messageList.getChildCount() > 0) {
						InvitationPanel child = (InvitationPanel)panel.messageList.getChild(panel.messageList.getChildCount()-1);
						child.reset();
						panel.messageList.removeChild(child);
						panel.recycled.add(child);
					}
					panel.messageList.addWeighted(panel.placeholder);
				}
			}
		}	
	}
	
	
}
