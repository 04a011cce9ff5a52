/*
 * Menu item that is enabled only while the owner's document is not empty.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Item;

class NotBusyEnabler extends Item {
	
	// the parent that owns us
	final EditorWindow owner;
	
	NotBusyEnabler(EditorWindow owner, CharSequence name) {
		super(name);
		this.owner = owner;
	}

	@Override
	public boolean isEnabled() {
		return !owner.document.isEmpty();
	}

}
