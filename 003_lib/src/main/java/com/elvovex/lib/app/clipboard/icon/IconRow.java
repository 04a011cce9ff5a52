/*
 * Cuts ten equal-width tiles side by side from a ScaleSettings source and exposes each through its
 * own getter; the no-argument constructor always throws.
 */
package com.elvovex.lib.app.clipboard.icon;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.display.decor.OffsetPanel;

/**
 * Sprites are small panel images cut out of an image.
 */
public final class IconRow {

	/**
	 * Tile n starts at x equal to n times the tile width, and all tiles share the full height.
	 */
	private final Surface tile0;
	private final Surface tile1;
	private final Surface tile2;
	private final Surface tile3;
	private final Surface tile4;
	private final Surface tile5;
	private final Surface tile6;
	private final Surface tile7;
	private final Surface tile8;
	private final Surface tile9;

	public IconRow() {
		throw new RuntimeBootException("Default icon not available.");
	}
	
	/**
	 * Creates 10 sprites cut side by side from the source.
	 */
	public IconRow(final ScaleSettings settings) {
		// Integer division: a width of 105 gives tiles 10 wide at x 0 to 90, and the last 5
		// columns belong to no tile.
		final int width = settings.getWidth5() / 10;
		final int height = settings.getHeight5();
		// Each panel starts at y 0, so the tiles are cut along the top edge of the source.
		tile0 = new OffsetPanel(settings, 0 * width, 0, width, height);
		tile1 = new OffsetPanel(settings, 1 * width, 0, width, height);
		tile2 = new OffsetPanel(settings, 2 * width, 0, width, height);
		tile3 = new OffsetPanel(settings, 3 * width, 0, width, height);
		tile4 = new OffsetPanel(settings, 4 * width, 0, width, height);
		tile5 = new OffsetPanel(settings, 5 * width, 0, width, height);
		tile6 = new OffsetPanel(settings, 6 * width, 0, width, height);
		tile7 = new OffsetPanel(settings, 7 * width, 0, width, height);
		tile8 = new OffsetPanel(settings, 8 * width, 0, width, height);
		tile9 = new OffsetPanel(settings, 9 * width, 0, width, height);
	}

	/**
	 * Each getter returns the panel built in the constructor, the same object on every call.
	 */
	public Surface getTile0() {
		return tile0;
	}

	public Surface getTile1() {
		return tile1;
	}

	public Surface getTile2() {
		return tile2;
	}

	public Surface getTile3() {
		return tile3;
	}

	public Surface getTile4() {
		return tile4;
	}

	public Surface getTile5() {
		return tile5;
	}

	public Surface getTile6() {
		return tile6;
	}

	public Surface getTile7() {
		return tile7;
	}

	public Surface getTile8() {
		return tile8;
	}

	public Surface getTile9() {
		return tile9;
	}
}
