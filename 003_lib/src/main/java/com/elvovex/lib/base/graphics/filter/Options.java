package com.elvovex.lib.base.graphics.filter;

import com.elvovex.lib.boot.bitmap.Bitmap;

/**
 * Settings for optimizing an image into a tile: quality, level, a flag and the source bitmap.
 */
public final class Options {

	private int quality;
	private int level;
	private boolean flag;
	private Bitmap source;

	private Options() {
	}

	/** Returns new settings with every value unset (0, false, no source). */
	public static Options createDefault() {
		return new Options();
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	/** Returns the most distinct colors the optimized image may use (0 = no limit). */
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setSource(Bitmap source) {
		this.source = source;
	}
}
