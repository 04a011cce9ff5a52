/*
 * Renders a player record through the surface PlayerStrategyRegistry picks for the record's icon
 * value; each size, stride and draw call looks the surface up again, so a later change to the
 * record's icon takes effect on the next call.
 */
package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.boot.bitmap.AbstractSurface;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.gear.account.Account;

/**
 * Proxy for the strategy rendering.
 */
class PlayerStrategyDelegate extends AbstractSurface {

	final Account player;
	
	PlayerStrategyDelegate(Account player) {
		this.player = player;
	}

	/**
	 * A null icon falls back to the slot of Gender.O, and an unset slot to an empty surface.
	 */
	private Surface getStrategy() {
		return PlayerStrategyRegistry.getStrategy(player.getIcon());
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
