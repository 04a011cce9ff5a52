/*
 * Hosts a profile panel as a window: the panel is resolved from DelegatingView.DEFAULT with
 * SocialHandler.factory, given a close listener, then handed the session and user. show builds and
 * draws the window at once, while create leaves drawing to the caller. The panel also serves as
 * the window's painter.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.clipboard.Action;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public final class ProfileWindow extends ViewProvider {
	
	/**
	 * Run on close by ProfileWindowCloseListener; when null, closing does nothing here.
	 */
	Action listener;
	
	private ProfileWindow() {
		this((SocialHandler)DelegatingView.DEFAULT.resolve(SocialHandler.factory));
	}
	
	private ProfileWindow(Session session, UserId user) {
		this((SocialHandler)DelegatingView.DEFAULT.resolve(SocialHandler.factory), session, user);
	}
	
	private ProfileWindow(SocialHandler profile) {
		this(profile, null, null);
	}
	
	private ProfileWindow(SocialHandler profile, Session session, UserId user) {
		super(profile);
		profile.setClosable(new ProfileWindowCloseListener(this));
		this.setSession(session);
		this.setUser(user);
	}

	public static ProfileWindow show(Session session, UserId user) {
		ProfileWindow window = new ProfileWindow(session, user);
		UiFactory.getCurrent().draw(window);
		return window;
	}

	/**
	 * Creates the window with the given session and user without showing it; the caller shows it.
	 */
	public static ProfileWindow create(Session session, UserId user) {
		return new ProfileWindow(session, user);
	}

	public SocialHandler getPanel() {
		// The cast holds because every constructor ends in super(profile) with a SocialHandler.
		return (SocialHandler)super.getPainter();
	}

	/**
	 * Returns this so the call can chain after show or create.
	 */
	public ProfileWindow setListener(Action listener) {
		this.listener = listener;
		return this;
	}
	
	public void setSession(Session session) {
		this.getPanel().setSession(session);
	}
	
	public void setUser(UserId user) {
		this.getPanel().setUser(user);
	}
	
	@Override
	public Painter getPainter() {
		return this.getPanel();
	}
	
}
