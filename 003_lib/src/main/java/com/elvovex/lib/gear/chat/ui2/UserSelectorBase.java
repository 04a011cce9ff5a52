/*
 * Abstract contract for the user selector, registered under a FACTORY key whose factory builds
 * UserSelectorPanel. Callers supply the session, user id and link listener, set a selection, and
 * can clear it while learning whether anything was cleared.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public abstract class UserSelectorBase extends ViewHost {

	public static final ViewKey FACTORY = new UserSelectorFactory();
	
	protected UserSelectorBase(ViewCache viewCache) {
		super(viewCache);
	}

	public abstract boolean clearSelection();

	public abstract void setLinkListener(LinkListener linkListener);

	public abstract void setSession(Session session);

	public abstract void setUserId(UserId userId);

	public abstract void setSelectedUser(TopicId topicRef);

}
