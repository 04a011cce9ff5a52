/*
 * Delete entry of the edit menu, enabled only while the editor has a selection, the same test used
 * for cut and copy.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.ui.buttons.Item;

class DeleteItem extends Item {
	
	final EditMenu owner;
	final TextEditor editor;
	
	DeleteItem(EditMenu owner, CharSequence text, TextEditor editor) {
		super(text);
		this.owner = owner;
		this.editor = editor;
	}

	@Override
	public boolean isEnabled() {
		return editor.hasSelection();
	}
	
}
