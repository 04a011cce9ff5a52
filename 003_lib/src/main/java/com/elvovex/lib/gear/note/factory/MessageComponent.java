package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The UI component for the message view.
 */
public abstract class MessageComponent extends ViewHost {

	
	/** Message factory key. */
	public static final ViewKey FACTORY = new MessageFactory();


	//
	// constructor
	//
	
	protected MessageComponent(ViewCache env) {
		// Passes the view cache up so subclasses can resolve other components.
		super(env);
	}


	//
	// settings
	//

	
	/** Sets the message handler. */
	public abstract void setHandler(MessageHandler handler);
	
	/** Sets the session object. */
	public abstract void setSession(Session session);
	
	/** Sets the current user account. */
	public abstract void setAccount(UserId account);
	
	
}
