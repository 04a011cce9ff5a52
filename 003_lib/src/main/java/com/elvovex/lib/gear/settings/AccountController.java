/*
 * Abstract painter for the account page, reached through the shared FACTORY key; callers wire in a
 * LoginStateListener, an AccountView and a UserManager, and can switch the page on or off.
 */
package com.elvovex.lib.gear.settings;

public abstract class AccountController extends com.elvovex.lib.ui.view.Painter {
	
	public static final com.elvovex.lib.ui.view.ViewKey FACTORY = new AccountControllerFactory();
	
	protected AccountController(com.elvovex.lib.ui.view.ViewCache viewCache) {
		super(viewCache);
	}
	
	
	public abstract void setViewStateListener(LoginStateListener listener);
	public abstract void setView(AccountView view);
	public abstract void setAccountInfo(com.elvovex.lib.gear.b.h.cache.UserManager account);
	
	public abstract void setEnabled(boolean enabled);
		
}
