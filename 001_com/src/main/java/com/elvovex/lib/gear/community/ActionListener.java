/*
 * No-argument callback that the support panel fires to ask its dialog to close.
 */
package com.elvovex.lib.gear.community;

public interface ActionListener {

	public void onAction();
	
}
