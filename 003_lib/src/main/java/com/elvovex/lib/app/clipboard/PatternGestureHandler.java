/*
 * Gesture handler backed by a supplier and a fixed item list.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.collection.ObjectSupplier;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.buttons.Item;
import com.elvovex.lib.boot.bitmap.Surface;

class PatternGestureHandler extends GestureHandler {

	final ObjectSupplier model;
	final Item[] patterns;

	PatternGestureHandler(Component component, ObjectSupplier model, Item[] patterns) {
		super(component);
		this.model = model;
		this.patterns = patterns;
	}

	@Override
	protected void onGesture(Component component, int x, int y) {
		// The supplier is read on every gesture and its value cast to Surface, so the context menu
		// always gets the latest surface together with the fixed items.
		ClipboardMenus.showContextMenu(component, x, y, (Surface) model.get(), patterns);
	}

}
