package com.elvovex.lib.colorthief;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.color.PixelFilter;
import com.elvovex.lib.color.Rgba;

/**
 * Fluent settings for ImageReducer.prepare. Instances come only from defaults() or create().
 */
public final class ReduceOptions {

	/** Specify picture to inject into image. (optional) */
	public static final Bitmap defaultImage = null;

	/** Default color space. (optional) */
	public static final Rgba defaultColorSpace = null;

	/** Specify method to apply to all pixels. (optional) */
	public static final PixelFilter defaultFilter = null;


	// mutable settings

	/** Maximum bytes of the reduced image. */
	private long maxBytes;

	/** Convert to finish mode. */
	private boolean finish;

	/** Number of colors to quantize to, -1 for none. */
	private int colorCount;

	/** Color space to adjust the image by. (optional) */
	private Rgba colorSpace;
	
	/** Maximum number of colors. */
	private int maxColors;

	/** Specify method to apply to all pixels. */
	private PixelFilter filter;
	
	/** Bit depth of image, i.e. color degrees of image, i.e. bits/pixel. */
	private int bitDepth;

	/** True if dithering should be used to approach image colors with the palette. */
	private boolean dither;

	/** Optional picture which is placed onto the image. */
	private Bitmap image;
	
	private ReduceOptions() {
	}
	
	public static ReduceOptions defaults() {
		// Long.MAX_VALUE means no byte limit. Combined with the other defaults it makes
		// isDefault() true.
		return create(Long.MAX_VALUE);
	}

	public static ReduceOptions create(long maxBytes) {
		ReduceOptions options = new ReduceOptions();
		options.maxBytes = maxBytes;
		options.finish = false;
		options.colorCount = -1;
		options.colorSpace = defaultColorSpace;
		options.filter = defaultFilter;
		// A bit depth of 8 and an unlimited maxColors are the unchanged values that isDefault()
		// looks for.
		options.bitDepth = 8;
		options.maxColors = Integer.MAX_VALUE;
		options.dither = false;
		options.image = defaultImage;
		return options;
	}
	
	public long getMaxBytes() {
		return maxBytes;
	}

	public ReduceOptions setMaxBytes(int maxBytes) {
		this.maxBytes = maxBytes;
		return this;
	}

	public ReduceOptions setMaxColors(int maxColors) {
		this.maxColors = maxColors;
		return this;
	}

	/**
	 * True only when every checked setting matches create(Long.MAX_VALUE), except that a white
	 * colorSpace also counts as default. Dither is not part of the check.
	 */
	public final boolean isDefault() {
		return !isFinish() &&
				getColorCount() == -1 &&
				(getColorSpace() == defaultColorSpace || Rgba.WHITE.equals(getColorSpace())) &&
				getFilter() == defaultFilter &&
				getMaxBytes() == Long.MAX_VALUE &&
				getBitDepth() == 8 &&
				getMaxColors() == Integer.MAX_VALUE &&
				getImage() == defaultImage;
	}

	public boolean isFinish() {
		return finish;
	}

	public int getColorCount() {
		return colorCount;
	}

	public Rgba getColorSpace() {
		return colorSpace;
	}

	public PixelFilter getFilter() {
		return filter;
	}

	public int getBitDepth() {
		return bitDepth;
	}
	
	public int getMaxColors() {
		return maxColors;
	}

	public boolean isDither() {
		return dither;
	}

	public ReduceOptions setDither(boolean dither) {
		this.dither = dither;
		return this;
	}

	public Bitmap getImage() {
		return image;
	}

	public ReduceOptions setImage(Bitmap image) {
		this.image = image;
		return this;
	}


}
