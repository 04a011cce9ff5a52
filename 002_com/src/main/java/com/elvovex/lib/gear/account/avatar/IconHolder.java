/*
 * Holds a single ScaleSettings icon, which can only be supplied through the one-argument
 * constructor.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * Utility class to hold one image.
 */
public class IconHolder {

	public IconHolder() {
		// The no-argument constructor always throws, so every holder is built with an icon.
		throw new RuntimeException("Default icon not available.");
	}
	
	public IconHolder(ScaleSettings icon) {
		this.icon = icon;
	}
	
	private ScaleSettings icon;

	public ScaleSettings getIcon() {
		return icon;
	}
    
}
