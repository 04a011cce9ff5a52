/*
 * Holds one ScaleSettings given at construction and returns it unchanged; the no-argument
 * constructor always throws a RuntimeBootException, so an icon must be supplied.
 */
package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public class TutorialIcon {
	
	private final ScaleSettings icon;
	
	public TutorialIcon() {
		throw new RuntimeBootException("Default icon not available.");
	}
	
	public TutorialIcon(ScaleSettings icon) {
		this.icon = icon;
	}

	public ScaleSettings getIcon() {
		return icon;
	}

}
