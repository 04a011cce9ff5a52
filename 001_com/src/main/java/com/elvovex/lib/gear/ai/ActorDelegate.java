/*
 * Draws an account's icon by passing every size query and draw call to the drawable that
 * ThemeRegistry resolves for the account's icon value.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.boot.app.bitmap.AbstractDrawable;
import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.boot.app.bitmap.graphics.Canvas;
import com.elvovex.lib.gear.account.Account;

class ActorDelegate extends AbstractDrawable {
	
	final Account actor;
	
	ActorDelegate(Account actor) {
		this.actor = actor;
	}
	
	/**
	 * The target is resolved again on each call, so a changed icon or a new ThemeRegistry
	 * registration shows up on the next query.
	 */
	private Drawable target() {
		return ThemeRegistry.resolve(actor.getIcon());
	}
	
	@Override
	public int getWidth() {
		return target().getWidth();
	}
	
	@Override
	public int fitWidth(int width) {
		return target().fitWidth(width);
	}
	
	@Override
	public int getHeight() {
		return target().getHeight();
	}
	
	@Override
	public int fitHeight(int height) {
		return target().fitHeight(height);
	}

	@Override
	public void draw(Canvas buffer, int xpos, int ypos, int width, int height, long now) {
		target().draw(buffer, xpos, ypos, width, height, now);
	}

	/**
	 * Does nothing; the resolved drawables are never activated through this delegate.
	 */
	@Override
	public void activate()
	{}

	@Override
	public void deactivate()
	{}

}
