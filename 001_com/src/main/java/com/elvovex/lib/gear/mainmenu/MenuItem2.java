/*
 * Base for menu entries. It holds a translated label, a position and an enabled flag, and
 * subclasses supply the action taken on selection.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gui.container.Component;

public abstract class MenuItem2 {
	
	final String label;
	final int x;
	final int y;
	final boolean enabled;
	
	protected MenuItem2(String label, int x, int y) {
		// Entries made with this constructor always have enabled set to false.
		this(label, x, y, false);
	}
	
	protected MenuItem2(String label, int x, int y, boolean enabled) {
		this.label = Messages.translate(label);
		this.x = x;
		this.y = y;
		this.enabled = enabled;
	}

	protected abstract void onSelect(Component layer);
	
	protected String getSubtitle() {
		return null;
	}
	
	protected String getTooltip() {
		return null;
	}

}
