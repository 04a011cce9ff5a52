/*
 * Menu action that calls the editor's paste when run; the owner menu is not used by run.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.ui.buttons.Action;

class PasteAction implements Action {
	
	final EditMenu owner;
	final TextEditor editor;
	
	PasteAction(EditMenu owner, TextEditor editor) {
		this.owner = owner;
		this.editor = editor;
	}

	@Override
	public void run() {
		editor.paste();
	}
}
