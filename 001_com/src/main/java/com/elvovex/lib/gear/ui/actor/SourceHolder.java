/*
 * Immutable wrapper around one ButtonBarLayout. Its no-argument constructor always throws, so the
 * layout has to be supplied at construction.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.ui.menu.ButtonBarLayout;

public class SourceHolder {
	
	private final ButtonBarLayout source;
	
	public SourceHolder() {
		throw new RuntimeBootException("Default constructor not supported.");
	}
	
	public SourceHolder(ButtonBarLayout source) {
		this.source = source;
	}
	
	public ButtonBarLayout getSource() {
		return source;
	}
	
}
