package com.elvovex.lib.gear.ware.upload;

/**
 * The pictures a map upload takes: how many (at least and at most) and their size in pixels.
 * Written from its caller, the bundle upload's picture step (BundlePicturesTask).
 */
public final class PictureLimits {

	final int minPictures;
	final int maxPictures;
	final int pictureWidth;
	final int pictureHeight;

	public PictureLimits(int minPictures, int maxPictures, int pictureWidth, int pictureHeight) {
		this.minPictures = minPictures;
		this.maxPictures = maxPictures;
		this.pictureWidth = pictureWidth;
		this.pictureHeight = pictureHeight;
	}

	public int getMinPictures() {
		return minPictures;
	}

	public int getMaxPictures() {
		return maxPictures;
	}

	public int getPictureWidth() {
		return pictureWidth;
	}

	public int getPictureHeight() {
		return pictureHeight;
	}

}
