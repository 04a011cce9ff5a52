/*
 * Paste entry of the edit menu, enabled only when the system clipboard holds a value under
 * AttributeKey.NAME; it keeps no editor.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.ui.buttons.Item;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.AttributeKey;

class PasteItem extends Item {
	
	final EditMenu owner;
	
	PasteItem(EditMenu owner, CharSequence text) {
		super(text);
		this.owner = owner;
	}

	@Override
	public boolean isEnabled() {
		return BootController.systemInfo.getClipboard().hasKey(AttributeKey.NAME);
	}
	
}
