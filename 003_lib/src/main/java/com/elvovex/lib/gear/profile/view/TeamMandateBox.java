/*
 * Wraps a ProfileComponent resolved from the cache, gives it a UserListAdapter as its field and
 * passes the session to it through resolve. The no-argument constructor passes a null session,
 * which reaches the component unchanged.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;

public class TeamMandateBox extends DelegatingView {

	private ProfileFieldMarker handler;
	
	public TeamMandateBox() {
		this((ProfileComponent) DelegatingView.DEFAULT.resolve(ProfileComponent.type), null);
	}

	public TeamMandateBox(ProfileComponent component, Session session) {
		super(component);
		component.setField(new UserListAdapter(this));
		setAccount(session);
	}
	
	public ProfileComponent getPanel() {
		return (ProfileComponent) super.getContext();
	}
	
	public TeamMandateBox setHandler(ProfileFieldMarker handler) {
		this.handler = handler;
		return this;
	}
	
	public void setAccount(Session session) {
		getPanel().resolve(session);
	}
	
	@Override
	public ViewHost getContext() {
		return getPanel();
	}
		
}
