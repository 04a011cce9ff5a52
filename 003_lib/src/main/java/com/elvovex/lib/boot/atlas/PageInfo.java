package com.elvovex.lib.boot.atlas;

import com.elvovex.lib.boot.tile.ScaleMode;

/**
 * Read-only view of one atlas page: its size, format and how much of it is used.
 */
public interface PageInfo {

	/** The page width in pixels. */
	public int getWidth();

	/** The page height in pixels. */
	public int getHeight();

	/** The scale mode shared by all images on the page. */
	public ScaleMode getFormat();

	/** The number of images on the page. */
	public int getImageCount();

	/** The area in pixels taken by the images on the page. */
	public long getUsedArea();

	/** The total area of the page in pixels. */
	public long getArea();

}
