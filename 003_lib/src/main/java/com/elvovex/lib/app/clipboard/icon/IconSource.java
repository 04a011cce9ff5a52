/*
 * Keeps one ScaleSettings source that getSource returns unchanged; the no-argument constructor
 * always throws, so every instance needs a given source.
 */
package com.elvovex.lib.app.clipboard.icon;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * The desired icon and its source image.
 */
public final class IconSource {

	private final ScaleSettings source;
	
	public IconSource() {
		throw new RuntimeBootException("Default icon not available.");
	}
	
	public IconSource(final ScaleSettings source) {
		this.source = source;
	}
	
	public ScaleSettings getSource() {
		return source;
	}
}
