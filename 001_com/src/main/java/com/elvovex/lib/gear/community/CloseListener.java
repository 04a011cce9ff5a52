/*
 * Callback run through a support dialog when that dialog should close.
 */
package com.elvovex.lib.gear.community;

public interface CloseListener {

	public void onClose();
	
}
