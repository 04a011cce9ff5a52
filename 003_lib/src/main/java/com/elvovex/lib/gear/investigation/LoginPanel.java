/*
 * Exposes the login investigation view as a UserListViewBase that delegates to a LoginPanelBase
 * model. The constructor installs a LoginPanelRelay on the model, so account clicks inside the
 * lists reach whatever LoginRequestListener setListener stored. setSession and load only forward
 * to the model, and the session must be set first.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.profile.view.UserListViewBase;
import com.elvovex.lib.gear.profile.view.UserListViewModelBase;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class LoginPanel extends UserListViewBase {

	LoginRequestListener listener;
	
	// contructors
	
	public LoginPanel() {
		// Without an explicit model, one is resolved from the default delegating view using
		// LoginPanelBase.defaultFactory.
		this((LoginPanelBase)DelegatingView.DEFAULT.resolve(LoginPanelBase.defaultFactory));
	}
	
	public LoginPanel(LoginPanelBase panel) {
		super(panel);

		// listen to model events
		panel.setListener(new LoginPanelRelay(this));
	}

	public LoginPanelBase getModel() {
		return (LoginPanelBase)super.getView();
	}

	public LoginPanel setListener(LoginRequestListener listener) {
		this.listener = listener;
		return this;
	}
	
	void setSession(Session session) {
		getModel().setSession(session);
	}

	void load(UserId userId) {
		getModel().load(userId);
	}

	@Override
	public UserListViewModelBase getView() {
		// Both the view and the context are the model itself, so layout and context services come
		// from the LoginPanelBase.
		return getModel();
	}

	@Override
	public ViewHost getContext() {
		return getModel();
	}	
	
}
