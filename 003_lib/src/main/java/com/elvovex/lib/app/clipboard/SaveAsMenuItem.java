/*
 * Menu item whose enabled state depends only on the platform reported by
 * BootController.systemInfo; TextDocumentView attaches its save action separately.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.buttons.Item;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Platform;

class SaveAsMenuItem extends Item {

	final TextDocumentView view;
	
	SaveAsMenuItem(TextDocumentView view, CharSequence text) {
		super(text);
		
		this.view = view;
	}

	@Override
	public boolean isEnabled() {
		// saving to a file is not offered on iOS
		return BootController.systemInfo.getPlatform() != Platform.MOVABLE_IOS;
	}

}
