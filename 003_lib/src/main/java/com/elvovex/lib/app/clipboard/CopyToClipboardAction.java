package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.component.menu.MenuAction;
import com.elvovex.lib.boot.control.BootController;

/**
 * Menu action that puts a fixed string on the system clipboard.
 */
class CopyToClipboardAction implements MenuAction {

	final String text;
	
	CopyToClipboardAction(String text) {
		this.text = text;
	}

	@Override
	public void run() {
		BootController.systemInfo.getClipboard().setText(text);
	}

}
