/*
 * Passes each message from a list page to the notifier of the frame held by the EditorPages behind
 * its factory.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.gear.game.view.page.ListPageListener;

class ListScreenListener implements ListPageListener {

	final ListScreenFactory owner;
	
	ListScreenListener(ListScreenFactory owner) {
		this.owner = owner;
	}
	
	@Override
	public void onMessage(String message) {
		owner.owner.frame.getNotifier().showMessage(message);
	}

}
