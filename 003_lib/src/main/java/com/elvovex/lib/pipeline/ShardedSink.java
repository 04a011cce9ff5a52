/*
 * Draws one of several NinePatchTiled targets, chosen by time, so that a run of frames plays in a
 * loop. It also passes retain and release to every target, so all the targets' lifetimes follow
 * this surface together.
 */
package com.elvovex.lib.pipeline;

import com.elvovex.lib.boot.bitmap.AbstractSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.display.decor.NinePatchTiled;
import com.elvovex.lib.math.MathUtil;

/* package private */ class ShardedSink extends AbstractSurface {

	final NinePatchTiled[] targets;
	final Assets owner;
	
	/* package private */ ShardedSink(Assets owner, NinePatchTiled[] targets) {
		this.owner = owner;
		this.targets = targets;
	}
	
	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public int getRowStride(int y) {
		return 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}

	@Override
	public int getColumnStride(int x) {
		return 0;
	}

	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long xyTime) {
		// cycle through the frames, switching every 80 time units
		final int frames = 4;
		final int steps = 80;
		// Four frames of 80 units give a cycle 320 long. For xyTime 250 the remainder is 250 and
		// 250 / 80 is index 3, so targets needs at least four entries.
		int index = (int)(MathUtil.floorMod(xyTime, frames * steps) / steps);
		targets[index].draw(painter, x, y, width, height, xyTime);
	}
	
	@Override
	public void retain() {
		for (int i = 0; i < targets.length; i++) {
			targets[i].retain();
		}
	}

	@Override
	public void release() {
		for (int i = 0; i < targets.length; i++) {
			targets[i].release();
		}
	}
	
}
