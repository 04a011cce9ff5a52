/*
 * Console input field whose paste first rewrites the clipboard text before the normal paste runs.
 * The text is trimmed and its newlines become spaces, so a pasted block stays on one command line.
 */
package com.elvovex.lib.gear.admin;


import com.elvovex.lib.app.ui.toolkit.skin.model.view.MultiLineModel;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.text.StringUtil2;

class ConsoleTextField extends MultiLineEdit {

	final TerminalConsole console;
	
	/* package */ ConsoleTextField(final TerminalConsole console, final MultiLineModel style) {
		super(style);
		this.console = console;
	}
	
	@Override
	public void paste() {
		String text = BootController.systemInfo.getClipboard().getName();
		if (text != null) {
			text = StringUtil2.replaceChar(text.trim(), '\n', ' ');
			BootController.systemInfo.getClipboard().setName(text);
		}
		super.paste();
	}
	
}
