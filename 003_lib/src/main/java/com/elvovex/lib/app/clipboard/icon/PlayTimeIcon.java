package com.elvovex.lib.app.clipboard.icon;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.text.StringUtil;

/**
 * Sprites are small panel images cut out of an image.
 */
public final class PlayTimeIcon {

	private final Surface playTime;

	public PlayTimeIcon() {
		throw new RuntimeBootException("Default icon not available.");
	}
	
	/**
	 * Creates the play-time sprite and registers it under its text key.
	 */
	public PlayTimeIcon(final ScaleSettings settings) {
		// The whole width is one sprite; dividing by 1 keeps the same form as the multi-tile
		// classes.
		final int width = settings.getWidth5() / 1;
		final int height = settings.getHeight5();
		playTime = new OffsetPanel(settings, 0 * width, 0, width, height);
		
		// Registering as a side effect means each new instance registers again under the same key.
		StringUtil.registerAtBaseScale(":play-time:", playTime);
	}

	public Surface getPlayTime() {
		return playTime;
	}
}
