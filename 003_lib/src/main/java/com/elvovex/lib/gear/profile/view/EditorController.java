/*
 * Base for painters that edit an account's name, looked up through the FACTORY key. A controller
 * receives a completion callback and is refreshed with a session, an account and an init flag.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Account;

/*
 * Abstract base class for the username editor views.
 */
public abstract class EditorController extends Painter {

	public static final ViewKey FACTORY = new EditorFactoryHolder();
	
	protected EditorController(ViewCache environment) {
		super(environment);
	}
	
	public abstract void setListener(ChangeCallback listener);

	public abstract void update(Session client, Account account, boolean init);

}
