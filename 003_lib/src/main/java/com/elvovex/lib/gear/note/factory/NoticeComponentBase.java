package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The UI component for this view. Each view component/environment/factory has
 * it's own implementation.
 */
public abstract class NoticeComponentBase extends ViewHost {

	
	/** Notice factory key. */
	public static final ViewKey FACTORY = new NoticeFactory();


	//
	// constructor
	//
	
	protected NoticeComponentBase(ViewCache env) {
		// Passes the view cache up so subclasses can resolve other components.
		super(env);
	}

	
	/** Sets up the header component. */
	public abstract void setLoading(boolean loading);
	
	//
	// settings
	//
	
	/** Sets the session object. */
	public abstract void setSession(Session session);
	
	/** Sets the current user account. */
	public abstract void setAccount(UserId account);
	
	
}
