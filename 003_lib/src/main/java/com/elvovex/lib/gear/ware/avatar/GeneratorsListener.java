/*
 * Turns a press of the panel's list button into an onClear call on the panel's selection listener.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.buttons.ButtonListener;

/**
 * Listener for the list button.
 */
class GeneratorsListener implements ButtonListener {
	
	GeneratorsListener(AvatarGeneratorsPanel owner) {
		this.owner = owner;
	}
	
	final AvatarGeneratorsPanel owner;
	
	@Override
	public void onAction() {
		owner.listener.onClear();
	}
	
}
