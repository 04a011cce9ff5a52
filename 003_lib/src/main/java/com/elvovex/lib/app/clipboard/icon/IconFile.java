/*
 * Stores one ScaleSettings source and hands it back through getSource; the no-argument constructor
 * always throws, so every instance carries a given source.
 */
package com.elvovex.lib.app.clipboard.icon;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * The desired icon and its source file.
 */
public final class IconFile {

	private final ScaleSettings source;
	
	public IconFile() {
		throw new RuntimeBootException("Default icon not available.");
	}
	
	public IconFile(final ScaleSettings source) {
		this.source = source;
	}
	
	public ScaleSettings getSource() {
		return source;
	}
}
