/*
 * Gesture handler with a fixed item array: when a gesture fires on the wrapped component, it shows
 * a menu of those items at the gesture point.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.gui.container.Component;

class ArrayGestureHandler extends GestureHandler {

	final MenuItem2[] items;

	ArrayGestureHandler(Component component, MenuItem2[] items) {
		super(component);
		this.items = items;
	}

	@Override
	protected void onGesture(Component component, int x, int y) {
		ClipboardMenus.showMenu(component, x, y, items);
	}

}
