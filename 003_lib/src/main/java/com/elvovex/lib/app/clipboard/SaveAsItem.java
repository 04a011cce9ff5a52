/*
 * Menu item that is disabled when it has no surface to save and enabled otherwise.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.buttons.Item;
import com.elvovex.lib.boot.bitmap.Surface;

class SaveAsItem extends Item {

	final Surface target;
	
	SaveAsItem(CharSequence text, char shortcut, Surface target) {
		super(text, shortcut);
		this.target = target;
	}

	@Override
	public boolean isEnabled() {
		return (target != null);
	}
	
}
