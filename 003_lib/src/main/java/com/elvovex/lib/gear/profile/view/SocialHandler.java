package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Profile screen type resolved through factory (ProfilePage by default); ProfileWindow hands it
 * the close listener, the session and the user to show.
 */
public abstract class SocialHandler extends Painter {

	public static final ViewKey factory = new SocialHandlerKey();

	protected SocialHandler(ViewCache cache) {
		super(cache);
	}

	public abstract void setClosable(Closable listener);

	public abstract void setSession(Session session);

	public abstract void setUser(UserId user);

}
