/*
 * Copies the whole editor text to the system clipboard, ignoring any selection, and does nothing
 * when the text is null.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.ui.buttons.Action;
import com.elvovex.lib.boot.control.BootController;

class CopyToClipboardAction implements Action {
	
	final CopyToClipboardMenu menu;
	final TextEditor editor;
	
	CopyToClipboardAction(CopyToClipboardMenu menu, TextEditor editor) {
		this.menu = menu;
		this.editor = editor;
	}

	@Override
	public void run() {
		CharSequence text = editor.getText();
		if (text != null) {
			// A mask char other than 0 replaces the text with one mask char per character, so a
			// 5-character masked text copies as five mask chars and the real text is not put on
			// the clipboard.
			if (editor.getMaskChar() != 0) {
				text = StringUtil2.repeatChar(editor.getMaskChar(), text.length());
			}
			BootController.systemInfo.getClipboard().setName(text.toString());  // copy
		}
	}
}
