/*
 * Runs its child tweens side by side: every child gets the same elapsed time, and the group lasts
 * as long as its longest child. Coordinates and surfaces are threaded through the children in list
 * order, each child working on the previous child's output, while rendering calls each child in
 * turn on the same canvas.
 */
package com.elvovex.lib.a.timeline;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.core.bitmap.draw.Canvas;

/**
 * A group of tweens that are animated parallel to each other.
 */
public final class ParallelTween extends TweenGroup {

	ParallelTween() {}
	
	@Override
	protected byte getTypeId() {
		// 2 marks a parallel group; SequenceTween returns 1.
		return 2;
	}
	
	@Override
	public long getDuration() {
		// Children lasting 300 and 500 ms give 500; an empty group lasts 0.
		long duration = 0;
		for (int i = 0, size = tweens.size; i < size; i++) {
			Tween2 tween = tweens.get(i);
			duration = MathUtil.max(duration, tween.getDuration());
		}
		return duration;
	}

	@Override
	public float getX(final float x, final float y, final long durationElapsed, final float value, final float scaleX, final float scaleY, final float rotate, final float red, final float green, final float blue, final float alpha) {
		float x2 = x;
		float y2 = y;
		// Each child moves the point already moved by the children before it; x3 holds the new x
		// so that the child's getY still sees the x it was given. If one child adds 5 to x and the
		// next adds 3 to whatever x it gets, the result is x + 8.
		for (int i = 0, size = tweens.size; i < size; i++) {
			Tween2 tween = tweens.get(i);
			
			// note: all tweens are elapsing in parallel
			float x3 = tween.getX(x2, y2, durationElapsed, value, scaleX, scaleY, rotate, red, green, blue, alpha);
			y2 = tween.getY(x2, y2, durationElapsed, value, scaleX, scaleY, rotate, red, green, blue, alpha);
			x2 = x3;
		}
		return x2;
	}

	@Override
	public float getY(final float x, final float y, final long durationElapsed, final float value, final float scaleX, final float scaleY, final float rotate, final float red, final float green, final float blue, final float alpha) {
		float x2 = x;
		float y2 = y;
		// Same loop as getX, returning y instead; the two must stay alike or x and y would come
		// from different chains.
		for (int i = 0, size = tweens.size; i < size; i++) {
			Tween2 tween = tweens.get(i);
			
			// note: all tweens are elapsing in parallel
			float x3 = tween.getX(x2, y2, durationElapsed, value, scaleX, scaleY, rotate, red, green, blue, alpha);
			y2 = tween.getY(x2, y2, durationElapsed, value, scaleX, scaleY, rotate, red, green, blue, alpha);
			x2 = x3;
		}
		return y2;
	}

	@Override
	public void render(Canvas target, final long durationElapsed, final float value, final float scaleX, final float scaleY, final float rotate, final float red, final float green, final float blue, final float alpha) {
		for (int i = 0, size = tweens.size; i < size; i++) {
			Tween2 tween = tweens.get(i);
			
			// note: all tweens are elapsing in parallel
			tween.render(target, durationElapsed, value, scaleX, scaleY, rotate, red, green, blue, alpha);
		}
	}

	@Override
	public void renderAt(Canvas target, long durationElapsed) {
		for (int i = 0, size = tweens.size; i < size; i++) {
			Tween2 tween = tweens.get(i);
			
			// note: all tweens are elapsing in parallel
			tween.renderAt(target, durationElapsed);
		}
	}

	@Override
	public Surface transform(Surface image, final long durationElapsed, final float value, final float scaleX, final float scaleY, final float rotate, final float red, final float green, final float blue, final float alpha) {
		// Each child transforms the surface returned by the one before; with no children the input
		// surface comes back as is.
		Surface pixmap = image;
		for (int i = 0, size = tweens.size; i < size; i++) {
			Tween2 tween = tweens.get(i);
			
			// note: all tweens are elapsing in parallel
			pixmap = tween.transform(pixmap, durationElapsed, value, scaleX, scaleY, rotate, red, green, blue, alpha);
		}
		return pixmap;
	}

}
