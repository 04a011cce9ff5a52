/*
 * Holds limits and encoding options for a tile: width and height ranges, an expiry, a byte cap,
 * and an Options object that chained setters change in place.
 */
package com.elvovex.lib.boot.tile;

import com.elvovex.lib.base.graphics.filter.Options;
import com.elvovex.lib.boot.bitmap.Bitmap;

public final class TileBuilder {

	private long expiry;
	private int minWidth, maxWidth;
	private int minHeight, maxHeight;
	private long maxBytes;
	private Options settings;
	
	private TileBuilder() {
		// avoid external instantiation
	}
	
	public static TileBuilder createDefault() {
		// Both ranges run from 0 to Integer.MAX_VALUE, so maxBytes becomes Long.MAX_VALUE.
		return create(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
	}
	
	public static TileBuilder create(int width, int height) {
		// Min and max are equal, so the size is fixed; create(64, 32) gives maxBytes 2*64*32 =
		// 4096.
		return create(width, width, height, height);
	}
	
	private static TileBuilder create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
		TileBuilder builder = new TileBuilder();
		// Only create sets expiry; no setter here changes it.
		builder.expiry = Long.MAX_VALUE;  // default exp.
		builder.minWidth = minWidth;  // default range
		builder.maxWidth = maxWidth;
		builder.minHeight = minHeight;
		builder.maxHeight = maxHeight;
		// This allows two bytes per pixel at the largest size. Casting the first factor to long
		// keeps the product from overflowing int. If either maximum is Integer.MAX_VALUE, the cap
		// is unbounded.
		builder.maxBytes = ((maxWidth < Integer.MAX_VALUE) && (maxHeight < Integer.MAX_VALUE)) ? ((long) 2*maxWidth*maxHeight) : Long.MAX_VALUE;   // default max byte size
		builder.settings = Options.createDefault();  // default settings
		return builder;
	}
	
	public long getExpiry() {
		return expiry;
	}
	
	public int getMinWidth() {
		return minWidth;
	}
	
	public int getMaxWidth() {
		return maxWidth;
	}
	
	public int getMinHeight() {
		return minHeight;
	}
	
	public int getMaxHeight() {
		return maxHeight;
	}
	
	public long getMaxBytes() {
		return maxBytes;
	}
	
	public TileBuilder setMaxBytes(long maxBytes) {
		this.maxBytes = maxBytes;
		return this;
	}

	public Options getSettings() {
		return settings;
	}

	/**
	 * These setters modify the same Options instance that getSettings returns.
	 */
	public TileBuilder setQuality(int quality) {
		settings.setQuality(quality);
		return this;
	}
	
	public TileBuilder setLevel(int level) {
		settings.setLevel(level);
		return this;
	}
	
	public TileBuilder setFlag(boolean flag) {
		settings.setFlag(flag);
		return this;
	}
	
	/**
	 * Sets the source bitmap.
	 * @param source the source for the tile.
	 * @return this builder.
	 */
	public TileBuilder setSource(Bitmap source) {
		settings.setSource(source);
		return this;
	}

}
