/*
 * Holds a ScaleSettings value; the no-argument constructor always throws, so an instance can only
 * be made by passing settings explicitly.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.tile.ScaleSettings;

public class IconConfig {

	private final ScaleSettings config;
	
	public IconConfig() {
		throw new RuntimeBootException("Default icon not available.");
	}
	
	public IconConfig(ScaleSettings config) {
		super();
		this.config = config;
	}

	public ScaleSettings getConfig() {
		return config;
	}
}
