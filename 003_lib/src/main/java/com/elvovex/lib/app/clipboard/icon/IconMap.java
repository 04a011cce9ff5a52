/*
 * Cuts a source into one equal-width sprite per MenuButtonStyle and looks the sprites up by style.
 */
package com.elvovex.lib.app.clipboard.icon;

import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.display.decor.OffsetPanel;

/**
 * Sprites are small tiles of images (panels).
 */
public final class IconMap {

	/**
	 * One entry per style, looked up by the style's ordinal.
	 */
	private final Surface[] sprites;

	public IconMap() {
		throw new RuntimeBootException("Default icon not available.");
	}
	
	public IconMap(final ScaleSettings settings) {
		// Integer division: with a width of 320 and 4 styles, each sprite is 80 wide at x 0, 80,
		// 160 and 240, and any leftover columns on the right belong to no sprite.
		int width = settings.getWidth5() / MenuButtonStyle.all().length;
		int height = settings.getHeight5();

		this.sprites = new Surface[MenuButtonStyle.all().length];
		for (int i=0; i<MenuButtonStyle.all().length; i++) {
			sprites[i] = new OffsetPanel(settings, i * width, 0, width, height);
		}
	}
	
	public Surface spriteFor(final MenuButtonStyle style) {
		return sprites[style.ordinal()];
	}
}
