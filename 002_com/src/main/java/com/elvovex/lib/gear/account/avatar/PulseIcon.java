/*
 * Fixed-size 38 by 38 icon whose paint alternates between two alpha levels. The alpha depends only
 * on the time argument, so start and stop need no state.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.base.graphics.paint.AnimatedIcon;
import com.elvovex.lib.boot.core.draw.Graphics;
import com.elvovex.lib.boot.tile.ScaleSettings;

class PulseIcon extends AnimatedIcon {
	
	PulseIcon(ScaleSettings theme) {
		this.theme = theme;
	}
	
	final ScaleSettings theme;

	@Override
	public int getWidth() {
		return 38;
	}
	
	@Override
	public int getWidth(int frame) {
		return getWidth();
	}

	@Override
	public int getHeight() {
		return 38;
	}
	
	@Override
	public int getHeight(int frame) {
		return getHeight();
	}

	@Override
	public void paint(Graphics graphics, int x, int y, int width, int height, double time) {
		// floor(time × 2) decides the alpha: an even value gives 173 and an odd value gives 211.
		// For example, time 0.3 gives 173 and time 0.7 gives 211.
		final int alpha = ((long) (time * 2)) % 2 == 0 ? 173 : 211;
		graphics.drawImage(theme, x, y, width, height, alpha, 0.0f, getWidth(), getHeight());
	}

	@Override
	public void start() {
		// do nothing
	}

	@Override
	public void stop() {
		// do nothing
	}

}
