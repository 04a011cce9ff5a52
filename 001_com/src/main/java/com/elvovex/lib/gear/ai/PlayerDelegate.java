/*
 * Draws the player's stage picture, or the fallback proxy while the player has no stage. It keeps
 * the stage activated only while this delegate is itself active. Every size query, draw and
 * activation change re-checks which picture should be active.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.boot.app.bitmap.AbstractDelegate;
import com.elvovex.lib.boot.app.bitmap.graphics.Canvas;
import com.elvovex.lib.core.image.Picture;
import com.elvovex.lib.core.image.Proxy;

class PlayerDelegate extends AbstractDelegate {
	
	/**
	 * Counts activate calls minus deactivate calls; above zero means active, so the two calls must
	 * be paired.
	 */
	private int depth = 0;
	/**
	 * Holds the stage picture this delegate last activated, or null, so it can be deactivated
	 * later.
	 */
	private Picture active = null;
	
	final Player owner;
	final Proxy fallback;
	
	PlayerDelegate(Player host, Proxy fallback) {
		this.owner = host;
		this.fallback = fallback;
	}
	
	private Picture resolveCurrent() {
		// ensure target is active
		if (depth == 0) {
			if (active != null) {
				active.deactivate();
				active = null;
			}
		} else {
			// deactivate old
			if (active != owner.getStage() && active != null) {
				active.deactivate();
				active = null;
			}
			
			// activate current
			if (active == null && owner.getStage() != null) {
				active = owner.getStage();
				active.activate();
			}
		}
		
		Picture effective = owner.getStage();
		if (effective == null) {
			effective = fallback;
		}
		
		return effective;
	}
	
	@Override
	public int getWidth() {
		return resolveCurrent().getWidth();
	}
	
	@Override
	public int fitWidth(int width) {
		return resolveCurrent().fitWidth(width);
	}
	
	@Override
	public int getHeight() {
		return resolveCurrent().getHeight();
	}
	
	@Override
	public int fitHeight(int height) {
		return resolveCurrent().fitHeight(height);
	}

	@Override
	public void drawPart(Canvas buffer, int xpos, int ypos, int width, int height, int xepos, int yepos, int xdim, int ydim, long now) {
		resolveCurrent().drawPart(buffer, xpos, ypos, width, height, xepos, yepos, xdim, ydim, now);
	}

	@Override
	public void activate() {
		depth++;
		resolveCurrent();
	}

	@Override
	public void deactivate() {
		depth--;
		resolveCurrent();
	}

}
