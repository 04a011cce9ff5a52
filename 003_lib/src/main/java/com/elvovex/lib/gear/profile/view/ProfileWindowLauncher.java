/*
 * View handle that wraps a ChatPanel. The no-argument constructor looks the panel up from the
 * default registry by ChatPanel.factory. Every constructor passes the session to the panel's
 * resolve, even when the session is null.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;

/**
 * A view handle that shows the profile window.
 */
public class ProfileWindowLauncher extends DelegatingView {
	
	public ProfileWindowLauncher() {
		this((ChatPanel)DelegatingView.DEFAULT.resolve(ChatPanel.factory), null);
	}
	
	public ProfileWindowLauncher(ChatPanel page) {
		this(page, null);
	}
	
	public ProfileWindowLauncher(ChatPanel page, Session user) {
		super(page);
		setUser(user);
	}

	/**
	 * Casts the superclass context back to ChatPanel; getContext is overridden to route through
	 * here.
	 */
	public ChatPanel getComponent() {
		return (ChatPanel)super.getContext();
	}
	
	public void setUser(Session user) {
		getComponent().resolve(user);
	}

	@Override
	public ViewHost getContext() {
		return getComponent();
	}

}
