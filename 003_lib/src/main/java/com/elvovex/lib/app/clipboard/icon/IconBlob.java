/*
 * Holds one ScaleSettings for later reading through getSource; the no-argument constructor always
 * throws, so every instance has to be built from settings.
 */
package com.elvovex.lib.app.clipboard.icon;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * The desired icon and its source blob.
 */
public final class IconBlob {

	private final ScaleSettings source;
	
	public IconBlob() {
		throw new RuntimeBootException("Default icon not available.");
	}
	
	public IconBlob(final ScaleSettings source) {
		this.source = source;
	}
	
	public ScaleSettings getSource() {
		return source;
	}
}
