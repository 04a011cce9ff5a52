/*
 * Cuts one strip image into eighteen equal-width icons laid side by side. Each icon is a Surface
 * view over the strip at its column offset, using the full strip height. All icons are built once
 * in the constructor and returned by plain getters. The no-argument constructor always throws, so
 * a ScaleSettings must be supplied.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.display.decor.OffsetPanel;

public class IconSet {

	/**
	 * The fields hold the views for columns 0 to 17, from left to right.
	 */
	private final Surface icon0;
	private final Surface icon1;
	private final Surface icon2;
	private final Surface icon3;
	private final Surface icon4;
	private final Surface icon5;
	private final Surface icon6;
	private final Surface icon7;
	private final Surface icon8;
	private final Surface icon9;
	private final Surface icon10;
	private final Surface icon11;
	private final Surface icon12;
	private final Surface icon13;
	private final Surface icon14;
	private final Surface icon15;
	private final Surface icon16;
	private final Surface icon17;

	/**
	 * Throws unconditionally, so any attempt to build an IconSet without settings fails.
	 */
	public IconSet() {
		throw new RuntimeBootException("Default icons not available.");
	}

	public IconSet(ScaleSettings settings) {
		// the icons are laid out side by side in a single row
		int iconWidth = settings.getWidth() / 18;
		// Each icon takes the full strip height, so the icons must sit in a single row.
		int iconHeight = settings.getHeight();
		// Icon n starts at x = n * iconWidth, so with 20-pixel icons icon5 starts at 100.
		this.icon0 = new OffsetPanel(settings, 0 * iconWidth, 0, iconWidth, iconHeight);
		this.icon1 = new OffsetPanel(settings, 1 * iconWidth, 0, iconWidth, iconHeight);
		this.icon2 = new OffsetPanel(settings, 2 * iconWidth, 0, iconWidth, iconHeight);
		this.icon3 = new OffsetPanel(settings, 3 * iconWidth, 0, iconWidth, iconHeight);
		this.icon4 = new OffsetPanel(settings, 4 * iconWidth, 0, iconWidth, iconHeight);
		this.icon5 = new OffsetPanel(settings, 5 * iconWidth, 0, iconWidth, iconHeight);
		this.icon6 = new OffsetPanel(settings, 6 * iconWidth, 0, iconWidth, iconHeight);
		this.icon7 = new OffsetPanel(settings, 7 * iconWidth, 0, iconWidth, iconHeight);
		this.icon8 = new OffsetPanel(settings, 8 * iconWidth, 0, iconWidth, iconHeight);
		this.icon9 = new OffsetPanel(settings, 9 * iconWidth, 0, iconWidth, iconHeight);
		this.icon10 = new OffsetPanel(settings, 10 * iconWidth, 0, iconWidth, iconHeight);
		this.icon11 = new OffsetPanel(settings, 11 * iconWidth, 0, iconWidth, iconHeight);
		this.icon12 = new OffsetPanel(settings, 12 * iconWidth, 0, iconWidth, iconHeight);
		this.icon13 = new OffsetPanel(settings, 13 * iconWidth, 0, iconWidth, iconHeight);
		this.icon14 = new OffsetPanel(settings, 14 * iconWidth, 0, iconWidth, iconHeight);
		this.icon15 = new OffsetPanel(settings, 15 * iconWidth, 0, iconWidth, iconHeight);
		this.icon16 = new OffsetPanel(settings, 16 * iconWidth, 0, iconWidth, iconHeight);
		this.icon17 = new OffsetPanel(settings, 17 * iconWidth, 0, iconWidth, iconHeight);
	}
	
	// methods
	
	public Surface getIcon0() {
		// Each getter returns the same Surface on every call; the number in the name is the strip
		// column, with icon0 leftmost.
		return this.icon0;
	}

	public Surface getIcon1() {
		return this.icon1;
	}

	public Surface getIcon2() {
		return this.icon2;
	}

	public Surface getIcon3() {
		return this.icon3;
	}

	public Surface getIcon4() {
		return this.icon4;
	}

	public Surface getIcon5() {
		return this.icon5;
	}

	public Surface getIcon6() {
		return this.icon6;
	}

	public Surface getIcon7() {
		return this.icon7;
	}

	public Surface getIcon8() {
		return this.icon8;
	}

	public Surface getIcon9() {
		return this.icon9;
	}

	public Surface getIcon10() {
		return this.icon10;
	}

	public Surface getIcon11() {
		return this.icon11;
	}

	public Surface getIcon12() {
		return this.icon12;
	}

	public Surface getIcon13() {
		return this.icon13;
	}

	public Surface getIcon14() {
		return this.icon14;
	}

	public Surface getIcon15() {
		return this.icon15;
	}

	public Surface getIcon16() {
		return this.icon16;
	}
	
	public Surface getIcon17() {
		// icon17 is the last column and starts at 17 * iconWidth.
		return this.icon17;
	}
	
}
