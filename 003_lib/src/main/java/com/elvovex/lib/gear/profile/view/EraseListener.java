/*
 * Completion callback that an erase-account view fires after a successful erase.
 */
package com.elvovex.lib.gear.profile.view;

public interface EraseListener {

	void onDone();
	
}
