/*
 * Copy entry of the edit menu, enabled only while the editor has a selection; the letter is handed
 * to Item.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.ui.buttons.Item;

class CopyItem extends Item {
	
	final EditMenu owner;
	final TextEditor editor;
	
	CopyItem(EditMenu owner, CharSequence text, char letter, TextEditor editor) {
		super(text, letter);
		this.owner = owner;
		this.editor = editor;
	}

	@Override
	public boolean isEnabled() {
		return editor.hasSelection();
	}
	
}
