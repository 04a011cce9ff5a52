/*
 * Forwards a panel's close to the owning ProfileWindow's Action listener, doing nothing when none
 * is set.
 */
package com.elvovex.lib.gear.profile.view;

class ProfileWindowCloseListener implements Closable {

	final ProfileWindow window;

	ProfileWindowCloseListener(ProfileWindow profileWindow) {
		this.window = profileWindow;
	}

	@Override
	public void close() {
		if (this.window.listener != null) {
			this.window.listener.perform();
		}
	}
	
}
