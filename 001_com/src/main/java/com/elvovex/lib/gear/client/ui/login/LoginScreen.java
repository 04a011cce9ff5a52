/*
 * Wraps a login screen view, hands it the image set, and routes its success and cancel events
 * through a ScreenListener to whichever listener was last set.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gear.ware.image.ImageSet;

/**
 * DelegatingView wrapping a LoginScreenView; it forwards view events to an optional listener.
 */
public class LoginScreen extends DelegatingView {

	public LoginScreen(LoginScreenView view, ImageSet callback) {
		super(view);
		view.setCallback(callback);
		view.setListener(new ScreenListener(this));
	}
	
	public LoginScreenView getView() {
		return (LoginScreenView)super.getController();
	}
	
	LoginScreenListener listener;
	
	/**
	 * Returns this so the listener can be chained onto the constructor call.
	 */
	public LoginScreen setListener(LoginScreenListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public ViewHost getContext() {
		return getView();
	}

}
