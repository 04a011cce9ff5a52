/*
 * Menu action that calls the editor's selectAll when run; the owner menu is not used by run.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.ui.buttons.Action;

class SelectAllAction implements Action {
	
	final EditMenu owner;
	final TextEditor editor;
	
	SelectAllAction(EditMenu owner, TextEditor editor) {
		this.owner = owner;
		this.editor = editor;
	}

	@Override
	public void run() {
		editor.selectAll();
	}
}
