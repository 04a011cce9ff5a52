/*
 * Reports the display's safe-area insets in back-buffer pixels. Each inset is capped in logical
 * units, at 72 left and top and 56 right and bottom, then scaled by back-buffer size over logical
 * size.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.control.tool.layout.display.AbstractMargins;

class SafeAreaInsets extends AbstractMargins {

	final PlatformLibGDX owner;
	
	SafeAreaInsets(PlatformLibGDX owner) {
		this.owner = owner;
	}

	@Override
	public int getLeft() {
		int width = Gdx.graphics.getWidth();
		if (width > 0) {
			// Multiplying before dividing keeps integer precision. For example, an inset of 100 is
			// capped to 72; with a 2560 back buffer over a 1280 logical width, that gives
			// 72*2560/1280 = 144. A zero width returns 0 rather than dividing by zero.
			return MathUtil.min(72, Gdx.graphics.getSafeInsetLeft()) * Gdx.graphics.getBackBufferWidth() / width;
		} else {
			return 0;
		}
	}

	@Override
	public int getRight() {
		int width = Gdx.graphics.getWidth();
		if (width > 0) {
			return MathUtil.min(56, Gdx.graphics.getSafeInsetRight()) * Gdx.graphics.getBackBufferWidth() / width;
		} else {
			return 0;
		}
	}

	@Override
	public int getTop() {
		int height = Gdx.graphics.getHeight();
		if (height > 0) {
			return MathUtil.min(72, Gdx.graphics.getSafeInsetTop()) * Gdx.graphics.getBackBufferHeight() / height;
		} else {
			return 0;
		}
	}

	@Override
	public int getBottom() {
		int height = Gdx.graphics.getHeight();
		if (height > 0) {
			return MathUtil.min(56, Gdx.graphics.getSafeInsetBottom()) * Gdx.graphics.getBackBufferHeight() / height;
		} else {
			return 0;
		}
	}

}
