package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Login controller of a session: logs in with the stored credentials at start, asks for a login
 * (the login dialog) when a handler needs a logged-in user, logs out, and holds the panel of the
 * session's state. Written from its callers (LazyPanelHolder, for the session).
 */
public final class LoginHandler {

	/** The session's state panel, made on first use. */
	private LoginPanel loginState;
	/** The open login dialog; null while no login is asked for. */
	AccountLoginDialog dialog;

	/**
	 * Logs in with the stored credentials when enabled and the user chose to stay logged in; the
	 * callback is told when done (at once when there is nothing to log in with).
	 */
	public static void autoLogin(VoidCallback callback, Session session, boolean enabled) {
		Settings settings = session.getCallback();
		String username = settings.getUserName();
		String password = settings.getLocale();
		if (enabled && settings.isRecording() && (username != null) && (password != null)) {
			session.getManager().getHost().refresh(callback, username, password, true, true);
		} else {
			callback.succeed();
		}
	}

	/**
	 * Tells the result whether a user is logged in: at once when one is, else after the login
	 * dialog closed. Every caller signs in first: open(panel) passes false, the login menu,
	 * purchases, promo codes, restores and downloads pass true; either way the dialog asks.
	 */
	public void login(LoginResult result, boolean hide) {
		Session session = GameClient.getGame();
		UserManager account = session.getManager().getHost();
		if (account.isLoggedIn()) {
			result.onSuccess();
		} else {
			Settings settings = session.getCallback();
			dialog = new AccountLoginDialog(new LoginCredentials(settings), account, settings.isRecording())
					.setListener(new LoginDialogListener(this, result));
			UiFactory.getCurrent().draw(dialog);
		}
	}

	/**
	 * Logs the current user out.
	 */
	public void logout() {
		GameClient.getGame().getManager().getHost().logout();
	}

	/**
	 * True while a login is being asked for (the login dialog is open).
	 */
	public boolean isLoggedIn() {
		return dialog != null;
	}

	public LoginPanel getLoginState() {
		if (loginState == null) {
			loginState = new LoginPanel();
		}
		return loginState;
	}

	/**
	 * Drops the open dialog and the state panel.
	 */
	public void release() {
		dialog = null;
		loginState = null;
	}

}
