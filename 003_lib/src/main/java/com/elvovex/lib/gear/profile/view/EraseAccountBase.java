/*
 * Abstract erase-account view. Subclasses store the completion listener and fill themselves from a
 * session through resolve, and FACTORY is the key that resolves the concrete view.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

public abstract class EraseAccountBase extends UserListViewModelBase {

	public static final ViewKey FACTORY = new EraseAccountBaseFactory();
	
	protected EraseAccountBase(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setListener(EraseListener listener);
	
	public abstract void resolve(Session user);
	
}
