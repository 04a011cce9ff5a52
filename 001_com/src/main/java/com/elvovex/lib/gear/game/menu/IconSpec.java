/*
 * Holds the source regions, the offsets and up to four extra images that TimerOverlay.render reads
 * through its package-visible fields. configure overwrites every field at once and returns this
 * for chaining.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.bitmap.Surface;

/**
 * The IconSpec is for configuring the icon to be presented in the gui app.
 */
public final class IconSpec {

	int srcX;
	int srcY;

	int width;
	int height;
	
	int offsetX;
	int offsetY;
	
	/**
	 * When true, the badge region is drawn relative to the icon's top-left corner, shifted by the
	 * badge offsets.
	 */
	boolean hasBadge;
	int badgeSrcX;
	int badgeSrcY;
	int badgeWidth;
	int badgeHeight;
	int badgeOffsetX;
	int badgeOffsetY;
	
	Surface image1;
	Surface image2;
	Surface image3;
	Surface image4;

	IconSpec() {
	}

	/**
	 * hasBadge comes after the badge values in the argument list.
	 */
	public IconSpec configure(int srcX, int srcY, int width, int height, int offsetX, int offsetY, int badgeSrcX, int badgeSrcY, int badgeWidth, int badgeHeight, int badgeOffsetX, int badgeOffsetY, boolean hasBadge, Surface image1, Surface image2, Surface image3, Surface image4) {
		this.srcX = srcX;
		this.srcY = srcY;
		this.width = width;
		this.height = height;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.hasBadge = hasBadge;
		this.badgeSrcX = badgeSrcX;
		this.badgeSrcY = badgeSrcY;
		this.badgeWidth = badgeWidth;
		this.badgeHeight = badgeHeight;
		this.badgeOffsetX = badgeOffsetX;
		this.badgeOffsetY = badgeOffsetY;

		this.image1 = image1;
		this.image2 = image2;
		this.image3 = image3;
		this.image4 = image4;
		return this;
	}
	
}
