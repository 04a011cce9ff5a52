/*
 * Abstract painter for a search widget. Subclasses take a ResultReceiver for chosen users, load a
 * session with a user-id filter, set the user type and query, and close. SearchDialog2 resolves it
 * by FACTORY through the default delegating view.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

public abstract class SearchWidgetBase extends Painter {
	
	public static final ViewKey FACTORY = new SearchWidgetFactory();
	
	protected SearchWidgetBase(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setResultListener(ResultReceiver listener);
	
	public abstract void close();
	
	public abstract void query(CharSequence query);
	
	public abstract void display(UserType type);
	
	public abstract void search(Session user, UserId filter);
	
}
