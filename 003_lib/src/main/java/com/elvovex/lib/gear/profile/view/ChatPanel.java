/*
 * Abstract view host for a chat panel: its static key yields providers that build
 * StreamingMembershipView panels, and resolve binds a session.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;

public abstract class ChatPanel extends ViewHost {
	public static final ViewKey factory = new ChatPanelFactory();
	
	protected ChatPanel(ViewCache cache) {
		super(cache);
	}
	
	public abstract void resolve(Session session);
}
