/*
 * Surface that paints ValueBar's indicator from one shared image: a background frame, then a
 * tinted bar whose height follows the target's value, then a tinted base piece.
 */
package com.brineno.app.ui.panel;

import com.brineno.app.world2.Region2;
import com.brineno.app.world2.Sector;
import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.bitmap.AbstractSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

class ValueBarRenderer extends AbstractSurface {

	final ValueBar owner;

	ValueBarRenderer(ValueBar owner) {
		super();
		this.owner = owner;
	}

	@Override
	public int getWidth() {
		return 33;
	}

	/**
	 * Returns the fixed width whatever width is passed; getColumnStride does the same with the
	 * height.
	 */
	@Override
	public int getRowStride(int width) {
		return getWidth();
	}

	@Override
	public int getHeight() {
		return 43;
	}

	@Override
	public int getColumnStride(int height) {
		return getHeight();
	}

	@Override
	public void draw(Painter canvas, int x, int y, int width, int height, long cycle) {

		canvas.drawImageRegion(Music2.getStream16(), 0, 0, 33, 43, x, y, width, height);

		int value;
		// Sector targets use getLevel; any other target is cast to Region2 and uses getOffset.
		if (owner.target instanceof Sector) {
			value = ((Sector)owner.target).getLevel();
		} else {
			value = ((Region2)owner.target).getOffset();
		}

		// bar height derived from the value, clamped to 0..32
		int height2 = 18 + (value * 14 / 20);
		if (height2 < 0) {
			height2 = 0;
		} else if (height2 > 32) {
			height2 = 32;
		}

		// red for non-negative values, blue for negative ones
		int color;
		if (value >= 0) {
			color = 0xFFFF0000;
		} else {
			color = 0xFF00AEEF;
		}
		if (height2 > 0) {
			// The bar is bottom-aligned in the 32-high area from y 4 to 36, so height 25 starts at
			// y 11; unlike the background it is drawn at source size, not scaled.
			canvas.drawImageRegionTinted(Music2.getStream16(), 33, 4+(32-height2), 15, height2, x, y+4+(32-height2), 15, height2, color);
		}

		// The base piece below the bar is always drawn in the same tint, even when the bar height
		// is 0.
		canvas.drawImageRegionTinted(Music2.getStream16(), 33, 36, 15, 7, x, y + 36, 15, 7, color);

    }

    /**
     * Both lifecycle hooks are left empty.
     */
    @Override
    public void retain() {
    }

    @Override
    public void release() {
    }

}
