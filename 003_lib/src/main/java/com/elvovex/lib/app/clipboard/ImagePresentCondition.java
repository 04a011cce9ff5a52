/*
 * Menu item with a label and shortcut that reports itself enabled exactly when its Surface is
 * non-null.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.buttons.Item;
import com.elvovex.lib.boot.bitmap.Surface;

class ImagePresentCondition extends Item {
	
	final Surface document;
	
	ImagePresentCondition(CharSequence text, char shortcut, Surface document) {
		super(text, shortcut);
		this.document = document;
	}

	@Override
	public boolean isEnabled() {
		return document != null;
	}

}
