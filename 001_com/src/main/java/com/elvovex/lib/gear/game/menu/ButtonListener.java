/*
 * Turns a notify button's pull events into a SelectionListener call and reacts only to events that
 * are not repeats.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleListener;

class ButtonListener implements HandleListener {
	
	final NationOptionsPanel owner;
	final SelectionListener callback;
	final CounterPanel button;
	
	ButtonListener(NationOptionsPanel owner, SelectionListener callback, CounterPanel button) {
		this.owner = owner;
		this.callback = callback;
		this.button = button;
	}

	@Override
	public void onPull(boolean repeat, boolean selected) {
		// Repeated pull events are ignored. A fresh select fires onSelect once, and a fresh
		// deselect forces the button back to unchecked.
		if (!repeat) {
			if (selected) {
				callback.onSelect();
			} else {
				button.setChecked(false);
			}
		}
	}

	@Override
	public void onReset() {
		// ignore
	}
	
}
