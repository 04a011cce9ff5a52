/*
 * Holds one ScaleSettings source and returns it through getSource; calling the no-argument
 * constructor always throws, so each instance has a given source.
 */
package com.elvovex.lib.app.clipboard.icon;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * The desired icon and its resource image.
 */
public final class IconResource {

	private final ScaleSettings source;
	
	public IconResource() {
		throw new RuntimeBootException("Default icon not available.");
	}
	
	public IconResource(final ScaleSettings source) {
		this.source = source;
	}
	
	public ScaleSettings getSource() {
		return source;
	}
}
