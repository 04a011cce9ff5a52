/*
 * Holds one ScaleSettings icon; the no-argument constructor always throws RuntimeBootException, so
 * an icon must be passed in.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public class Icon2 {

	private final ScaleSettings icon;

	
	public Icon2() {
		throw new RuntimeBootException("Default icon not available.");
	}
	
	public Icon2(ScaleSettings icon) {
		this.icon = icon;
	}
	
	public ScaleSettings getIcon() {
		return icon;
	}	
}
