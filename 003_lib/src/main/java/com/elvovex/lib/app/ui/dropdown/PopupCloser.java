/*
 * Adapts a text editor to the Action2 callback, so that invoking it hides the editor's popup.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.app.clipboard.Action2;

class PopupCloser implements Action2 {
	
	final TextEditor editor;

	PopupCloser(TextEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public void invoke() {
		editor.hideContextMenu();
	}
	
}
