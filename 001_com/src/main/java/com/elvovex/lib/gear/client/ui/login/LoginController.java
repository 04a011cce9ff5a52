/*
 * Abstract view host for login controllers, configured through setters for its progress view,
 * login view, callback and enabled state. The static FACTORY key is what every provider reports,
 * and it is the route by which the default implementation gets built.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.settings.AccountView;

public abstract class LoginController extends ViewHost {

	/** The factory to create a login provider. */
	public static final ViewKey FACTORY = new LoginControllerFactory();

	protected LoginController(ViewCache parameters) {
		super(parameters);
	}
	
	public abstract void setProgressView(ProgressView progressView);
	
	public abstract void setLoginView(AccountView loginView);
	
	public abstract void setCallback(UserId callback);
	
	public abstract void setEnabled(boolean enabled);

}
