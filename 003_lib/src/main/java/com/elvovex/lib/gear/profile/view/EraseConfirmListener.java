/*
 * Told by EraseAccountDialog when its view reports that erasure is done.
 */
package com.elvovex.lib.gear.profile.view;

public interface EraseConfirmListener {

	void onConfirm();
	
}
