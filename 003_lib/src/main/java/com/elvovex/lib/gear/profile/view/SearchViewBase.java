/*
 * Abstract search view host. Subclasses take a ResultHandler, load with a session and user id, and
 * accept a user type and a query. FACTORY is the key that resolves the concrete view, which
 * SearchViewProvider creates.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

public abstract class SearchViewBase extends ViewHost {
	
	public static final ViewKey FACTORY = new SearchViewFactory();
	
	protected SearchViewBase(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setHandler(ResultHandler handler);
	
	public abstract void search(Session session, UserId you);
	
	public abstract void display(UserType type);
	
	public abstract void query(CharSequence query);
	
}
