/*
 * Menu item that is enabled only while the window's document is not empty, checked on each query.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Item;

class ExportMovieMenuItem extends Item {
	
	final EditorWindow window;

	ExportMovieMenuItem(EditorWindow window, CharSequence label) {
		super(label);
		this.window = window;
	}
	
	@Override
	public boolean isEnabled() {
		return window.document.isEmpty() == false;
	}

}
