/*
 * Takes the token from the external service and passes it to account.refresh along with the
 * service's handler, name and title; ServerLoginCallback finishes the login.
 */
package com.elvovex.lib.gear.settings;

class ExternalLoginCallback extends com.elvovex.lib.boot.render.task.ThreadSafeCallback {
	
	final ExternalLoginAction parent;
	
	ExternalLoginCallback(ExternalLoginAction parent) {
		this.parent = parent;
	}
	
	public void handleLoginToken(String token) {
		parent.owner.account.refresh(new ServerLoginCallback(this), parent.loginTask.getHandler(), parent.loginTask.getName(), token, parent.loginTask.getTitle(), true, parent.owner.stayLoggedIn);
	}
	
	/**
	 * This failure is shown through Alerts directly, while the later server step uses the page's
	 * showError.
	 */
	@Override
	public void onFail(Exception exception) {
		// stop busy
		parent.owner.setLoggingIn(false);
		com.elvovex.lib.dialog.Alerts.showError(com.elvovex.lib.boot.exception.FullException.wrap(exception, "ErrorLoggingInViaXErrYETC[i18n]: Error logging in via {0}: \"{1}\".", parent.loginTask.getHandler(), exception));
	}
	
	@Override
	public void onSucceed(Object result) {
		handleLoginToken((String)result);
	}
	
}
