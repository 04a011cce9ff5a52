/*
 * Holds a ScaleSettings source and names a fixed sound path; the no-argument constructor always
 * throws.
 */
package com.elvovex.lib.app.clipboard.icon;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * The desired icon and its resource image.
 */
public final class SoundResource {

	private final ScaleSettings source;
	
	public SoundResource() {
		throw new RuntimeBootException("Default icon not available.");
	}
	
	public SoundResource(final ScaleSettings source) {
		this.source = source;
	}
	
	public ScaleSettings getSource() {
		return source;
	}
	
	/**
	 * Returns the same relative path whatever source was given.
	 */
	public String getSoundPath() {
		return "xui/gfx_take.mp3";
	}
}
