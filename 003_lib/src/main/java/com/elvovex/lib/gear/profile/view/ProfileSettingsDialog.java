/*
 * Wraps a LoadingView, resolved by default from the registry through LoadingView.FACTORY, and
 * relays its change notifications to an EnableAction through ProfileSettingsDialogCallback.
 * saveProfile pushes a contact into the view's controls, and getProfile reads the edited contact
 * back.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.account.AccountContact;

public class ProfileSettingsDialog extends UserListViewBase {

	public ProfileSettingsDialog() {
		// The cast assumes the registry returns a LoadingView for that key.
		this((LoadingView)DelegatingView.DEFAULT.resolve(LoadingView.FACTORY));
	}
	
	public ProfileSettingsDialog(LoadingView view) {
		super(view);
		
		// init callback
		view.setCallback(new ProfileSettingsDialogCallback(this));
	}
	
	public LoadingView getLoadingView() {
		return (LoadingView)super.getView();
	}

	public ProfileSettingsDialog setListener(EnableAction listener) {
		this.listener = listener;		
		return this;
	}

	/**
	 * Only calls setSettings on the view; nothing is stored or sent from this class.
	 */
	public void saveProfile(AccountContact profile) {
		getLoadingView().setSettings(profile);
	}
	
	public AccountContact getProfile() throws FullException {
		return getLoadingView().getSettings();
	}
	
	/**
	 * getView and getContext both return the wrapped LoadingView.
	 */
	@Override
	public UserListViewModelBase getView() {
		return getLoadingView();
	}
	
	@Override
	public ViewHost getContext() {
		return getLoadingView();
	}
	
	EnableAction listener;
}
