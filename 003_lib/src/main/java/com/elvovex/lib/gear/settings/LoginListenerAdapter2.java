/*
 * Forwards login state events from the controller to the dialog's listener. While the dialog has
 * no listener set, each event is dropped.
 */
package com.elvovex.lib.gear.settings;

class LoginListenerAdapter2 implements LoginStateListener {

	// implementation
	
	final AccountLoginDialog direct;
	LoginListenerAdapter2(AccountLoginDialog direct) {
		this.direct = direct;
	}
	
	// interface
	
	@Override
	public void setEnabled(boolean finished) {
		if (direct.listener != null) direct.listener.setBusy(finished);
	}
	
	@Override
	public void close() {
		// react on close
		if (direct.listener != null) direct.listener.reset();
	}
	
}
