package com.elvovex.lib.boot.platform.bitmap;

import com.elvovex.lib.math.MathUtil;

/**
 * Sizes that keep the aspect ratio of a reference size.
 */
public final class AspectUtil {

	private AspectUtil() {
	}

	/**
	 * The width that goes with the given height at the aspect of width by height; zero for a
	 * reference without height.
	 */
	public static int widthFor(int height, int width, int referenceHeight) {
		if (referenceHeight == 0) {
			return 0;
		}
		return MathUtil.roundHalfToInt((float) height * width / referenceHeight);
	}

	/**
	 * The height that goes with the given width at the aspect of width by height; zero for a
	 * reference without width.
	 */
	public static int heightFor(int width, int referenceWidth, int height) {
		if (referenceWidth == 0) {
			return 0;
		}
		return MathUtil.roundHalfToInt((float) width * height / referenceWidth);
	}

}
