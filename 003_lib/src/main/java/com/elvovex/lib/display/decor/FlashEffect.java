/*
 * Draws a delegate surface, then draws it a second time with additive blending under a tint whose
 * alpha pulses over time, so the surface brightens and fades in a repeating cycle. Size queries
 * and drawing all forward to the delegate. With no delegate set, every size reads 0 and draw does
 * nothing.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Blend;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.math.MathUtil;

/**
 * Displays a flash effect on the surface.
 */
public class FlashEffect extends WrapperDecoration {

	private long duration;
	
	public FlashEffect() {
		this(null);
	}
	
	public FlashEffect(Surface surface) {
		// One full bright-to-dark-to-bright cycle lasts twice the duration, so this default gives
		// a cycle of 2000 in the same units as the time passed to draw.
		this(surface, 1000);
	}
	
	public FlashEffect(Surface surface, long duration) {
		setDelegate(surface);
		setDuration(duration);
	}
	
	@Override
	public Surface getDelegate() {
		return super.getDelegate();
	}

	@Override
	public void setDelegate(Surface surface) {
		super.setDelegate(surface);
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	@Override
	public int getWidth() {
		Surface surface = getDelegate();
		if (surface != null) {
			return surface.getWidth();
		} else {
			return 0;
		}
	}

	@Override
	public int getRowStride(int row) {
		Surface surface = getDelegate();
		if (surface != null) {
			return surface.getRowStride(row);
		} else {
			return 0;
		}
	}

	@Override
	public int getHeight() {
		Surface surface = getDelegate();
		if (surface != null) {
			return surface.getHeight();
		} else {
			return 0;
		}
	}

	@Override
	public int getColumnStride(int column) {
		Surface surface = getDelegate();
		if (surface != null) {
			return surface.getColumnStride(column);
		} else {
			return 0;
		}
	}

	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {
		Surface surface = getDelegate();
		if (surface != null) {
			// calculate effect
			long duration = this.getDuration();
			// Triangle wave with period 2*duration. With duration 1000: time 0 gives 1.0, time 250
			// gives |250-1000|/1000 = 0.75, time 1000 gives 0, and time 1500 gives 0.5.
			float intensity = (float)MathUtil.abs(MathUtil.floorMod(time, 2*duration) - duration) / duration;

			// paint base
			surface.draw(painter, x, y, width, height, time);

			// paint flash
			painter.setBlendType(Blend.ADD);
			// The tint's alpha follows intensity, so the additive overlay is strongest at the
			// start of each cycle and weakest at its midpoint.
			int mode = ArgbColors.scaleAlpha(-2130706433, intensity);
			painter.pushTint(mode);
			surface.draw(painter, x, y, width, height, time);
			// popState pairs with the pushTint above, and present runs only after both passes are
			// drawn.
			painter.popState();

			// display
			painter.present();
		}
	}

}
