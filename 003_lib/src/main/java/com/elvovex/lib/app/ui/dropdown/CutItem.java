/*
 * Cut entry of the edit menu, enabled only while the editor has a selection; unlike CopyItem it
 * passes no letter.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.ui.buttons.Item;

class CutItem extends Item {
	
	final EditMenu owner;
	final TextEditor editor;
	
	CutItem(EditMenu owner, CharSequence text, TextEditor editor) {
		super(text);
		this.owner = owner;
		this.editor = editor;
	}

	@Override
	public boolean isEnabled() {
		return editor.hasSelection();
	}
	
}
