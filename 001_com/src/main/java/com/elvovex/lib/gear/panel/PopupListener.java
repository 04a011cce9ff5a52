/*
 * Single-method callback that PopupPanel fires from its frame's close listener.
 */
package com.elvovex.lib.gear.panel;

public interface PopupListener {

	public void onEvent();
	
}
