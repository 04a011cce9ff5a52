/*
 * Menu action that calls the editor's deleteForward when run; the owner menu is not used by run.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.ui.buttons.Action;

class DeleteAction implements Action {
	
	final EditMenu owner;
	final TextEditor editor;
	
	DeleteAction(EditMenu owner, TextEditor editor) {
		this.owner = owner;
		this.editor = editor;
	}

	@Override
	public void run() {
		editor.deleteForward();
	}
}
