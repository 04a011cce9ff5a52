package com.elvovex.lib.data.value;

import com.elvovex.lib.core.util.size.HeightSizer;

/**
 * A height over width ratio, e.g. the aspect of an image: at any width it gives the height that
 * keeps the aspect.
 */
public final class Ratio implements HeightSizer {

	private final int height;
	private final int width;

	private Ratio(int height, int width) {
		this.height = height;
		this.width = width;
	}

	/**
	 * Creates the ratio height : width.
	 */
	public static Ratio of(int height, int width) {
		return new Ratio(height, width);
	}

	@Override
	public int heightFor(int width) {
		// Computed in long so large sizes do not overflow before the division.
		return (int)((long)width * this.height / this.width);
	}

}
