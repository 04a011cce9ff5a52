/*
 * Finishes an external login after the server step. It stores the service handler in the
 * credentials view, updates the state listener, clears busy, and closes both the page and the
 * credentials view.
 */
package com.elvovex.lib.gear.settings;

class ServerLoginCallback extends com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback {
	
	final ExternalLoginCallback parent;
	
	ServerLoginCallback(ExternalLoginCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onSucceed() {
		com.elvovex.lib.gear.account.Account record = parent.parent.owner.account.getLogon();
		
		// as successfully logged in, now remember the login details
		parent.parent.owner.credentials.setResultListener(parent.parent.loginTask.getHandler());
		// Enabled only when getLogon returns a record whose isDefaultLocation is true; a null
		// record gives false.
		parent.parent.owner.listener.setEnabled(record != null && record.isDefaultLocation());
		
		// and finish busy
		parent.parent.owner.setLoggingIn(false);
		parent.parent.owner.dialog.close();
		parent.parent.owner.credentials.close();

		// The same test decides whether the username edit dialog opens, for the account from a
		// second getLogon call.
		if (record != null && record.isDefaultLocation()) {
			com.elvovex.lib.gear.profile.view.UsernameEditDialog.show(com.elvovex.lib.gear.app.GameClient.getGame(), parent.parent.owner.account.getLogon(), true);
		}
	}
	
	@Override
	public void onFail(Exception exception) {
		// stop busy
		parent.parent.owner.setLoggingIn(false);
		parent.parent.owner.showError(exception, com.elvovex.lib.boot.exception.FullException.wrap(exception, "ErrorLoggingInToServerErrXCheckNetETC[i18n]: Error logging in to server: \"{0}\". Please make sure you have a reliable connection to the internet.", exception));
	}
	
}
