/*
 * Holds at most one LoginHandler, created on first use by addHandler, show or getPanel and dropped
 * again by dispose. showWindow goes through LoginHandler's static autoLogin and needs no instance.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.daemon.Session;

public final class LazyPanelHolder {

	public void showWindow(VoidCallback callback, Session session, boolean enabled) {
		LoginHandler.autoLogin(callback, session, enabled);
	}

	public void addHandler(Controllable handler, boolean hide) {
		if (panel == null) {
			panel = new LoginHandler();
		}
		// Login results reach the handler through a ListenerBridge, which starts it on success and
		// resets it on failure.
		panel.login(new ListenerBridge(this, handler), hide);
	}

	public void show() {
		if (panel == null) {
			panel = new LoginHandler();
		}
		panel.logout();
	}

	public boolean isShown() {
		// Reports false without creating a handler when none exists yet.
		return panel != null && panel.isLoggedIn();
	}

	public LoginPanel getPanel() {
		if (panel == null) {
			panel = new LoginHandler();
		}
		return panel.getLoginState();
	}

	/**
	 * Releases the handler, if one was created.
	 */
	public void dispose() {
		if (panel != null) {
			panel.release();
			panel = null;
		}
	}

	private LoginHandler panel;
}
