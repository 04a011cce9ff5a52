/*
 * Single no-argument callback, the type given to GearSession.setCallback.
 */
package com.elvovex.lib.gear.account.admin;

public interface ReadyListener {

	void onReady();
	
}
