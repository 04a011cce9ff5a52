/*
 * When the load-error dialog closes, switches the loading screen back to the state its root
 * records as previous.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.ui.DialogAdapter;

class LoadErrorListener extends DialogAdapter {

	final LoadingScreen owner;
	
	LoadErrorListener(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClosed() {
		owner.switchTo(owner.getRoot().getPreviousState());
	}

}
