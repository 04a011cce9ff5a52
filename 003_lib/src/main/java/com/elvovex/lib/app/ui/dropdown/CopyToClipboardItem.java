/*
 * Single entry of the copy-to-clipboard menu, enabled whenever the editor text is not null, so
 * even empty text keeps it enabled.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.ui.buttons.Item;

class CopyToClipboardItem extends Item {
	
	final CopyToClipboardMenu menu;
	final TextEditor editor;
	
	CopyToClipboardItem(CopyToClipboardMenu menu, CharSequence text, char letter, TextEditor editor) {
		super(text, letter);
		this.menu = menu;
		this.editor = editor;
	}

	@Override
	public boolean isEnabled() {
		return editor.getText() != null;
	}
	
}
