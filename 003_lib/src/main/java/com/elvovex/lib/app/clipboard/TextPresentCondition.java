/*
 * Menu item that reports itself enabled exactly when its copy text is non-null; the label comes
 * from the separate text argument.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.buttons.Item;

class TextPresentCondition extends Item {
	
	final String text;
	
	TextPresentCondition(CharSequence text, char shortcut, String copyText) {
		super(text, shortcut);
		this.text = copyText;
	}

	@Override
	public boolean isEnabled() {
		return text != null;
	}

}
