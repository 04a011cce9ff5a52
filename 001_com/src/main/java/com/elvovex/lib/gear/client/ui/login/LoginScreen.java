package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.client.ui.mvp.Controller;
import com.elvovex.lib.client.ui.mvp.Screen;
import com.elvovex.lib.gear.common.account.auth.AuthCallback;

/**
 * Screen wrapping a LoginScreenView; it forwards view events to an optional listener.
 */
public class LoginScreen extends Screen {

	public LoginScreen(LoginScreenView view, AuthCallback callback) {
		super(view);
		view.setCallback(callback);
		view.setListener(new ScreenListener(this));
	}
	
	public LoginScreenView getView() {
		// The controller is cast to LoginScreenView, which assumes the view was passed to super.
		return (LoginScreenView)super.getController();
	}
	
	LoginScreenListener listener;
	
	public LoginScreen setListener(LoginScreenListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public Controller getController() {
		return getView();
	}

}
