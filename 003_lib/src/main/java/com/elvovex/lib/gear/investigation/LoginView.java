/*
 * Another UserListViewBase that delegates to a PanelBase model, resolved from PanelBase.FACTORY
 * when none is given. The constructor installs a StatsViewListener on the model. The view keeps a
 * SelectionHandler set through setFilter. The session is stored on, and read from, the model's
 * board accessors.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.profile.view.UserListViewBase;
import com.elvovex.lib.gear.profile.view.UserListViewModelBase;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class LoginView extends UserListViewBase {

	SelectionHandler filter;

	// contructors
	
	public LoginView() {
		this((PanelBase)DelegatingView.DEFAULT.resolve(PanelBase.FACTORY));
	}
	
	public LoginView(PanelBase panel) {
		super(panel);

		// listen to model events
		panel.setListener(new StatsViewListener(this));
	}

	public PanelBase getModel() {
		return (PanelBase)super.getView();
	}

	public LoginView setFilter(SelectionHandler filter) {
		this.filter = filter;
		return this;
	}

	/**
	 * The session lives in the model, so getSession returns whatever setSession last stored there.
	 */
	Session getSession() {
		return getModel().getBoard();
	}
	
	void setSession(Session session) {
		getModel().setBoard(session);
	}

	@Override
	public UserListViewModelBase getView() {
		return getModel();
	}

	@Override
	public ViewHost getContext() {
		return getModel();
	}

}
