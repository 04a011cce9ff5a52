/*
 * Forwards a row's change to the owning window's callback, which must already be set.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

class WindowChangeCallback implements ChangeCallback {

	final RankWindow2 window;

	WindowChangeCallback(RankWindow2 window) {
		this.window = window;
	}

	@Override
	public void onChange() {
		window.callback.onChange();
	}

}
