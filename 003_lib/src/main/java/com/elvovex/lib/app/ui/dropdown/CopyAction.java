/*
 * Menu action that calls the editor's copy when run; the stored owner menu is not used by run.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.ui.buttons.Action;

class CopyAction implements Action {
	
	final EditMenu owner;
	final TextEditor editor;
	
	CopyAction(EditMenu owner, TextEditor editor) {
		this.owner = owner;
		this.editor = editor;
	}

	@Override
	public void run() {
		editor.copy();
	}
}
