/*
 * One-method close notification, accepted by ProfileControllerView.setCloseListener.
 */
package com.elvovex.lib.gear.profile.view;

public interface ProfileRefreshListener {

	void onClose();	
}
