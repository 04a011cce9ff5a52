/*
 * Stands in as a drawable for one numeric AI level by forwarding size, scaling and drawing to the
 * surface that AiLevelRegistry holds for that index. The registry is read again on every call, so
 * a registration made after this object exists still takes effect.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.boot.platform.graphics.AbstractDrawable;
import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.boot.platform.graphics.render.Canvas;

class AiLevelDelegate extends AbstractDrawable {
	
	final int level;
	
	AiLevelDelegate(int level) {
		this.level = level;
	}
	
	/**
	 * Resolves the surface on each call instead of caching it; an unregistered slot yields the
	 * registry's empty surface.
	 */
	private Drawable getDelegate() {
		Drawable element = AiLevelRegistry.get(level);
		return element;
	}

	@Override
	public int getWidth() {
		return getDelegate().getWidth();
	}

	@Override
	public int scaleWidth(int w) {
		return getDelegate().scaleWidth(w);
	}

	@Override
	public int getHeight() {
		return getDelegate().getHeight();
	}

	@Override
	public int scaleHeight(int h) {
		return getDelegate().scaleHeight(h);
	}

	@Override
	public void draw(Canvas g, int x, int y, int w, int h, long time) {
		getDelegate().draw(g, x, y, w, h, time);
	}

	@Override
	public void init() {
		// ignore
	}

	/**
	 * Neither dispose nor init touches the resolved surface.
	 */
	@Override
	public void dispose() {
		// ignore
	}

}
