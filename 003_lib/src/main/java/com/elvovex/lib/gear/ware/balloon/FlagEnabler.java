/*
 * Menu item that is enabled only when its constructor flag is set and a help handler is present.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Item;

class FlagEnabler extends Item {
	
	// the parent that owns us
	final EditorWindow owner;
	final boolean enabled;

	FlagEnabler(EditorWindow owner, CharSequence name, boolean enabled) {
		super(name);
		this.owner = owner;
		this.enabled = enabled;
	}

	@Override
	public boolean isEnabled() {
		// False whenever Help.handler is null, whatever the flag says.
		return enabled && (Help.handler != null);
	}

}
