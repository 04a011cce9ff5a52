/*
 * Forwards the model's ready event to the controller's current listener, and does nothing while
 * none is set.
 */
package com.elvovex.lib.gear.account.admin;

class ProfileControllerListener implements ReadyListener {

	final ProfileController owner;
	
	ProfileControllerListener(ProfileController controller) {
		this.owner = controller;
	}

	@Override
	public void onReady() {
		if (owner.listener != null) owner.listener.run();
	}

}
