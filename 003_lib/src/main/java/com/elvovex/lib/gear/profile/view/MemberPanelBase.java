package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

/**
 * Member roster panel.
 */
public abstract class MemberPanelBase extends ViewHost {

    /** Factory key for this panel type. */
	public static final ViewKey FACTORY = new MemberPanelFactory();

	protected MemberPanelBase(ViewCache env) {
		super(env);
	}
	
	/**
	 * Resolves the panel against the given session.
	 */
	public abstract void resolve(Session user);

	/**
	 * Sets a new user.
	 */
	public abstract void setMember(UserId member);

}
