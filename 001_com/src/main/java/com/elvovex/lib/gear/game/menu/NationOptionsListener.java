/*
 * Receives the panel's three user actions: close, center and open details.
 */
package com.elvovex.lib.gear.game.menu;

public interface NationOptionsListener {
	
	public void onCancel();
	public void onAccept();
	
	public void onOpen();

}
