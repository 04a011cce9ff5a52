/*
 * Surface returned by Tween.transform. Size and stride queries are forwarded to the current
 * target, and drawing calls back into the owning tween's render, which reads the fields below.
 * retain and release are empty, so this frame does not manage the target's lifetime.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.bitmap.AbstractSurface;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

final class TweenFrame extends AbstractSurface {

	private final Tween tween;
	
	/**
	 * Set by transform; transform must run before any size query or draw, because those calls go
	 * through this field.
	 */
	Surface target;
	long time;
	
	float offsetX, offsetY, spanX, spanY, scaleX, scaleY, rotation, opacity;

	TweenFrame(Tween tween) {
		this.tween = tween;
	}
	
	@Override
	public int getWidth() {
		return target.getWidth();
	}
	@Override
	public int getRowStride(int y) {
		return target.getRowStride(y);
	}
	
	@Override
	public int getHeight() {
		return target.getHeight();
	}
	@Override
	public int getColumnStride(int x) {
		return target.getColumnStride(x);
	}
	
	@Override
	public void draw(Painter painter, int dx1, int dy1, int dx2, int dy2, long time) {
		tween.render(painter, dx1, dy1, dx2, dy2, time);
	}
	
	@Override
	public void retain() {
	}
	@Override
	public void release() {
	}
	
}
