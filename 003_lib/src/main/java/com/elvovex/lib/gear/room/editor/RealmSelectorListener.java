/*
 * Forwards the model's ready event to the selector's selection listener as onChange. It reads the
 * listener at each event and skips it while it is null.
 */
package com.elvovex.lib.gear.room.editor;

class RealmSelectorListener implements ReadyListener {

	final RealmSelector selector;
	
	RealmSelectorListener(RealmSelector selector) {
		this.selector = selector;
	}

	@Override
	public void onReady() {
		// notify listener
		if (selector.selectionListener != null) {
			selector.selectionListener.onChange();
		}
	}
}
