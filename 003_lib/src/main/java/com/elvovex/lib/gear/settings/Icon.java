/*
 * Holds the ScaleSettings atlas that GameScreen slices; the no-argument constructor always throws,
 * so an instance needs an explicit ScaleSettings.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.tile.ScaleSettings;

public class Icon {

	private final ScaleSettings icon;
	
	public Icon() {
		throw new RuntimeBootException("Default icon not available.");
	}
	
	public Icon(ScaleSettings icon) {
		this.icon = icon;
	}
	
	public ScaleSettings getIcon() {
		return icon;
	}
	
}
