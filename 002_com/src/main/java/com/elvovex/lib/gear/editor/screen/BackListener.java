/*
 * Listens to the controls view's transitions and calls back() on the screen's root each time it
 * turns visible.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.a.b.a.a.a.layout.TransitionListener;

class BackListener implements TransitionListener {

	final ItemListScreen screen;
	
	BackListener(ItemListScreen screen) {
		super();
		this.screen = screen;
	}
	
	@Override
	public void onChange(boolean visible) {
		if (visible) {
			this.screen.getRoot().back();
		}
	}
}
