/*
 * Renders the surface of one AI level as its own: every size, stride and draw call fetches the
 * level's surface from AiStrategies again and forwards to it, so whatever that lookup returns at
 * call time is drawn.
 */
package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.boot.bitmap.AbstractSurface;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * AI strategy rendering, delegating to the strategy of the level.
 */
class AiStrategyDelegate extends AbstractSurface {

	final int level;
	
	AiStrategyDelegate(int level) { 
		this.level = level;
	}
	
	/**
	 * The level indexes a six-slot cache, and AiStrategyHolder passes 0 through 5; an empty slot
	 * yields an empty surface.
	 */
	private Surface getStrategy() {
		return AiStrategies.getStrategy(level);
	}
	
	@Override
	public int getWidth() {
		return getStrategy().getWidth();
	}
	
	@Override
	public int getRowStride(int dy) {
		return getStrategy().getRowStride(dy);
	}
	
	@Override
	public int getHeight() {
		return getStrategy().getHeight();
	}

	@Override
	public int getColumnStride(int dx) {
		return getStrategy().getColumnStride(dx);
	}

	@Override
	public void draw(Painter painter, int x, int y, int dx, int dy, long delay) {
		getStrategy().draw(painter, x, y, dx, dy, delay);
	}

	@Override
	public void retain() {
		// do nothing
	}

	@Override
	public void release() {
		// do nothing
	}

}
