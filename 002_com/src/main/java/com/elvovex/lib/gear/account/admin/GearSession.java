/*
 * Abstract controller type for a session view, identified by one shared key; subclasses accept a
 * ready callback, an update with session and user, and handling of a given user.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.store.gui.mvc.BaseController;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GearSession extends BaseController {

	/**
	 * GearSessionSupplier.getKey returns this same key.
	 */
	public static final ViewKey factory = new GearSessionFactory();
	
	protected GearSession(ViewCache context) {
		super(context);
	}

	public abstract void setCallback(ReadyListener callback);
	public abstract void update(Session session, UserId user);
	public abstract void handle(UserId user);
	
}
