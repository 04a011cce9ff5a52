/*
 * Holds one scale-settings icon set; the no-argument constructor always throws, so icons must be
 * passed in.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * Icon set contains the icons used
 * for applications.
 */
public class IconSet {
	
	public IconSet() {
		throw new RuntimeBootException("Default icons not available.");
	}
	
	public IconSet(ScaleSettings icons) {
		this.icons = icons;
	}
	
	public ScaleSettings getIcons() {
		return icons;
	}
	
	private final ScaleSettings icons;

}
