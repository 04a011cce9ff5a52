package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;

/**
 * A class to cache all the interface images of the clan view.
 */
public class ClanIcons implements ProfileLabels {

	/**
	 * The ten tiles are cut once in the constructor and never change afterwards, so every getter
	 * returns the same surface.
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

	/**
	 * Creates all the interface images using the provided scale settings.
	 *
	 * @param scale - the scale settings to create the images for.
	 */
	public ClanIcons(ScaleSettings scale) {
		// load all tiles

        int width = 18;
        // Each icon is an 18x18 tile cut from a single row of the sheet, so tile n starts at x = n
        // * 18 (tile 9 starts at x = 162).
        int height = 18;

		// The y offset is always 0, so the sheet must be at least 180 pixels wide (10 tiles of 18)
		// and 18 high.
		icon0 = new OffsetPanel(scale, 0 * width, 0, width, height);
        icon1 = new OffsetPanel(scale, 1 * width, 0, width, height);
        icon2 = new OffsetPanel(scale, 2 * width, 0, width, height);
        icon3 = new OffsetPanel(scale, 3 * width, 0, width, height);
        icon4 = new OffsetPanel(scale, 4 * width, 0, width, height);
        icon5 = new OffsetPanel(scale, 5 * width, 0, width, height);
        icon6 = new OffsetPanel(scale, 6 * width, 0, width, height);
        icon7 = new OffsetPanel(scale, 7 * width, 0, width, height);
        icon8 = new OffsetPanel(scale, 8 * width, 0, width, height);
        icon9 = new OffsetPanel(scale, 9 * width, 0, width, height);
	}

    /**
     * Unsupported (throws an exception).
     */
	public ClanIcons() {
		// Icons are only made from a scale, so this constructor exists only to fail at once.
		throw new RuntimeBootException("Default images not available.");
	}

	/**
	 * Gets the icon of tile 0.
	 */
	public Surface getIcon0() {
		return icon0;
	}

	/**
	 * Gets the icon of tile 1.
	 */
	public Surface getIcon1() {
		return icon1;
	}

	/**
	 * Gets the icon of tile 2.
	 */
	public Surface getIcon2() {
		return icon2;
	}

	/**
	 * Gets the icon of tile 3.
	 */
	public Surface getIcon3() {
		return icon3;
	}

	/**
	 * Gets the icon of tile 4.
	 */
	public Surface getIcon4() {
		return icon4;
	}

	/**
	 * Gets the icon of tile 5.
	 */
	public Surface getIcon5() {
		return icon5;
	}

	/**
	 * Gets the icon of tile 6.
	 */
	public Surface getIcon6() {
		return icon6;
	}

	/**
	 * Gets the icon of tile 7.
	 */
	public Surface getIcon7() {
		return icon7;
	}

	/**
	 * Gets the icon of tile 8.
	 */
	public Surface getIcon8() {
		return icon8;
	}

	/**
	 * Gets the icon of tile 9.
	 */
	public Surface getIcon9() {
		return icon9;
	}

	// Row captions of the profile detail view: tile n captions the n-th row in ProfileLabels order.

	@Override
	public Component getDisplayNameLabel() {
		return UiFactory.newIconLabel(icon0);
	}

	@Override
	public Component getUsernameLabel() {
		return UiFactory.newIconLabel(icon1);
	}

	@Override
	public Component getStatusLabel() {
		return UiFactory.newIconLabel(icon2);
	}

	@Override
	public Component getFlagsLabel() {
		return UiFactory.newIconLabel(icon3);
	}

	@Override
	public Component getInceptionLabel() {
		return UiFactory.newIconLabel(icon4);
	}

	@Override
	public Component getLastLoginLabel() {
		return UiFactory.newIconLabel(icon5);
	}

	@Override
	public Component getCountryLabel() {
		return UiFactory.newIconLabel(icon6);
	}

	@Override
	public Component getQuoteLabel() {
		return UiFactory.newIconLabel(icon7);
	}

	@Override
	public Component getWebsiteLabel() {
		return UiFactory.newIconLabel(icon8);
	}

	@Override
	public Component getEmailLabel() {
		return UiFactory.newIconLabel(icon9);
	}
}
