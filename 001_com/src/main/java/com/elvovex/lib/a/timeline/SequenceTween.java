package com.elvovex.lib.a.timeline;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.core.bitmap.draw.Canvas;

/**
 * A group of tweens that are animated in sequence of each other. If only a portion
 * of this sequence is animated, some later tweens in the sequence might not be even
 * started or already finished.
 */
public final class SequenceTween extends TweenGroup {

	SequenceTween() {}
	
	@Override
	protected byte getTypeId() {
		return 1;
	}
	
	@Override
	public long getDuration() {
		// sum up the elapse duration for each tween in the timeline
		long duration = 0;
		// An empty sequence lasts 0.
		for (int i = 0, size = tweens.size; i < size; i++) {
			Tween2 tween = tweens.get(i);
			duration += tween.getDuration();
		}
		return duration;
	}

	@Override
	public float getX(final float x, final float y, final long durationElapsed, final float value, final float scaleX, final float scaleY, final float rotate, final float red, final float green, final float blue, final float alpha) {
		// determine the active tween
		long offset = durationElapsed;
		// The offset becomes the time within the active tween. Example: with durations 100 and
		// 200, elapsed 250 selects the second tween at offset 150. Elapsed exactly 100 starts the
		// second tween at 0.
		for (int i = 0, size = tweens.size; i < size; i++) {
			Tween2 tween = tweens.get(i);
			long duration = tween.getDuration();
			// The last tween always takes the remaining offset, even beyond its own duration, so
			// times past the end are passed on rather than dropped.
			if ((duration > offset) || (i >= size - 1)) {
				// forward present x/y within tween
				return tween.getX(x, y, offset, value, scaleX, scaleY, rotate, red, green, blue, alpha);
			} else {
				// subtract duration from offset and move to next
				offset -= duration;
			}
		}
		
		// no tweens
		return x;
	}

	@Override
	public float getY(final float x, final float y, final long durationElapsed, final float value, final float scaleX, final float scaleY, final float rotate, final float red, final float green, final float blue, final float alpha) {
		// determine the active tween
		long offset = durationElapsed;
		for (int i = 0, size = tweens.size; i < size; i++) {
			Tween2 tween = tweens.get(i);
			long duration = tween.getDuration();
			// Uses the same selection as getX, so x and y always come from the same tween.
			if ((duration > offset) || (i >= size - 1)) {
				// forward present x/y within tween
				return tween.getY(x, y, offset, value, scaleX, scaleY, rotate, red, green, blue, alpha);
			} else {
				// subtract duration from offset and move to next
				offset -= duration;
			}
		}
		
		// no tweens
		return y;
	}

	@Override
	public void render(Canvas target, final long durationElapsed, final float value, final float scaleX, final float scaleY, final float rotate, final float red, final float green, final float blue, final float alpha) {
		long offset = durationElapsed;
		for (int i = 0, size = tweens.size; i < size; i++) {
			Tween2 tween = tweens.get(i);
			long duration = tween.getDuration();
			// Only the single active tween is drawn, and an empty sequence draws nothing.
			if ((duration > offset) || (i >= size - 1)) {
				tween.render(target, offset, value, scaleX, scaleY, rotate, red, green, blue, alpha);
				break;
			} else {
				offset -= duration;
			}
		}
	}

	@Override
	public void renderAt(Canvas target, long durationElapsed) {
		// render the active tween at its own elapsed time
		long offset = durationElapsed;
		for (int i = 0, size = tweens.size; i < size; i++) {
			Tween2 tween = tweens.get(i);
			long duration = tween.getDuration();
			if ((duration > offset) || (i >= size - 1)) {	
				tween.renderAt(target, offset);
				break;
			} else {
				offset -= duration;
			}
		}
	}

	@Override
	public Surface transform(Surface image, final long durationElapsed, final float value, final float scaleX, final float scaleY, final float rotate, final float red, final float green, final float blue, final float alpha) {
		// determine the active tween
		Surface pixmap = image;
		// Only the active tween transforms the image. With no tweens the input image is returned
		// unchanged.
		long offset = durationElapsed;
		for (int i = 0, size = tweens.size; i < size; i++) {
			Tween2 tween = tweens.get(i);
			long duration = tween.getDuration();
			if ((duration > offset) || (i >= size - 1)) {
				pixmap = tween.transform(pixmap, offset, value, scaleX, scaleY, rotate, red, green, blue, alpha);
				break;
			} else {
				offset -= duration;
			}
		}
		return pixmap;
	}

}
