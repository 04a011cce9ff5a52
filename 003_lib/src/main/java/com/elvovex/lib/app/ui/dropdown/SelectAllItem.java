/*
 * Select-all entry of the edit menu, enabled only while some of the text is not yet selected.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.ui.buttons.Item;

class SelectAllItem extends Item {
	
	final EditMenu owner;
	final TextEditor editor;
	
	SelectAllItem(EditMenu owner, CharSequence text, TextEditor editor) {
		super(text);
		this.owner = owner;
		this.editor = editor;
	}

	@Override
	public boolean isEnabled() {
		return (!editor.isAllSelected());
	}
	
}
