package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The UI component for this view. Each view component/environment/factory has
 * it's own implementation.
 */
public abstract class NotificationsComponent extends Painter {

	
	/** Notifications factory key. */
	public static final ViewKey FACTORY = new NotificationsFactory();


	//
	// constructor
	//
	
	protected NotificationsComponent(ViewCache env) {
		// Passes the view cache up so subclasses can resolve other components.
		super(env);
	}

	//
	// settings
	//
	
	/** Sets the session object. */
	public abstract void setSession(Session session);
	
	/** Sets the current user account. */
	public abstract void setAccount(UserId account);
	
	
}
