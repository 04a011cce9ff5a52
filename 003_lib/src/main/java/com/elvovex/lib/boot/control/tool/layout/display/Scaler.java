package com.elvovex.lib.boot.control.tool.layout.display;

/**
 * Scales a pixel size.
 * 
 */
public interface Scaler {

	/**
	 * Scales the width.
	 * @param width the width.
	 * @param height the height.
	 * @param densityDpi the density dpi.
	 * @param density the density.
	 * @return return the new scaled width.
	 */
	int scaleWidth(int width, int height, int densityDpi, float density);

	/**
	 * Scales the height.
	 * @param width the width.
	 * @param height the height.
	 * @param densityDpi the density dpi.
	 * @param density the density.
	 * @return return the new scaled height.
	 */
	int scaleHeight(int width, int height, int densityDpi, float density);

}
