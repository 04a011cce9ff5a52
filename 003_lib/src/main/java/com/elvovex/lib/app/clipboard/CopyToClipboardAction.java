/*
 * Menu action that puts a fixed string on the system clipboard through setName, with no notice
 * shown.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.buttons.Action;
import com.elvovex.lib.boot.control.BootController;

class CopyToClipboardAction implements Action {

	final String text;
	
	CopyToClipboardAction(String text) {
		this.text = text;
	}

	@Override
	public void run() {
		BootController.systemInfo.getClipboard().setName(text);
	}

}
