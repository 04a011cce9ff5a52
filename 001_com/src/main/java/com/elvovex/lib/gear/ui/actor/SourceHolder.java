package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.ui.choice.IconButtonPanel;

/**
 * Immutable holder for one icon button panel.
 */
public class SourceHolder {
	
	private final IconButtonPanel source;
	
	public SourceHolder() {
		// Blocks no-arg construction so the source is always set through the other constructor.
		throw new BootException2("Default constructor not supported.");
	}
	
	public SourceHolder(IconButtonPanel source) {
		this.source = source;
	}
	
	public IconButtonPanel getSource() {
		return source;
	}
	
}
