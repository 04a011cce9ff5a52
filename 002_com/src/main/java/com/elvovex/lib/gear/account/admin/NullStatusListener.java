/*
 * A status listener that ignores every error and message; it backs StatusListener.NO_OP.
 */
package com.elvovex.lib.gear.account.admin;

final class NullStatusListener implements StatusListener {

	NullStatusListener() {
	}
	
	@Override
	public void showError(String message) {
	}

	@Override
	public void showMessage(String message) {
	}
	
}
