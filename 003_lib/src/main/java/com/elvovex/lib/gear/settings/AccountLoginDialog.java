package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.b.h.cache.UserManager;

/**
 * A general purpose login dialog.
 * 
 */
public class AccountLoginDialog extends ViewProvider {

	// listener for login events
	ViewStateListener listener;

	/**
	 * Uses the default AccountController from DelegatingView.DEFAULT.
	 */
	public AccountLoginDialog(AccountView credentials, UserManager account, boolean stayLoggedIn) {
		this((AccountController)DelegatingView.DEFAULT.resolve(AccountController.FACTORY), credentials, account, stayLoggedIn);
	}

	/**
	 * Passes the view, account manager and stay-logged-in flag to the controller before installing
	 * the listener adapter.
	 */
	public AccountLoginDialog(AccountController login, AccountView credentials, UserManager account, boolean stayLoggedIn) {
		super(login);

		login.setView(credentials);
		login.setAccountInfo(account);
		login.setEnabled(stayLoggedIn);

		// The adapter reads the listener field when events fire, so setListener may also be called
		// after construction.
		login.setViewStateListener(new LoginListenerAdapter2(this));
	}

	public AccountController getLoginView() {
		return (AccountController)super.getPainter();
	}

	@Override
	public Painter getPainter() {
		return getLoginView();
	}

	/**
	 * The listener is notified of various events that are relevant to the caller.
	 *
	 * @param listener
	 * @return
	 */
	public AccountLoginDialog setListener(ViewStateListener listener) {
		this.listener = listener;
		return this;
	}

}
