/*
 * Base for timelines that show another timeline at a remapped time: every position query, render
 * and transform call forwards to source with its time passed through mapTime first, so subclasses
 * supply only the mapping and a type id. The type id selects the branch in TweenSerializer, which
 * writes a subclass body and then the source.
 */
package com.elvovex.lib.a.timeline;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.boot.base.graphics.draw.Graphics;
import com.elvovex.lib.core.data.AbstractCodec;

/** Tweens are used to map time to a timeline (e.g. reverse, offset, repeat). */
abstract class Tween extends Timeline {

	static final AbstractCodec serializer = new TweenSerializer();
	
	/** The source represented by this tween. */
	Timeline source;
	
	@Override
	public final byte getType() {
		return 2;
	}

	protected abstract byte getTypeId();
	
	/**
	 * Receives any time the caller passes; OffsetTween clamps it into the source's range and
	 * RepeatTween wraps it there.
	 */
	protected abstract long mapTime(long time);
	
	@Override
	public final float getX(float right, float bottom, long time, float r10, float r11, float r20, float r21, float c, float d, float e, float f) {
		return source.getX(right, bottom, mapTime(time), r10, r11, r20, r21, c, d, e, f);
	}
	
	@Override
	public final float getY(float right, float bottom, long time, float r10, float r11, float r20, float r21, float c, float d, float e, float f) {
		return source.getY(right, bottom, mapTime(time), r10, r11, r20, r21, c, d, e, f);
	}
	
	/** {@inheritDoc} */
	@Override
	public final void render(Graphics graphics, long time, float r10, float r11, float r20, float r21, float c, float d, float e, float f) {
		source.render(graphics, mapTime(time), r10, r11, r20, r21, c, d, e, f);
	}

	/** {@inheritDoc} */
	@Override
	public final void renderAt(Graphics graphics, long timeline) {
		// The parameter named timeline is a time value and is remapped like the others.
		source.renderAt(graphics, mapTime(timeline));
	}
	
	@Override
	public final Drawable transform(Drawable drawable, long time, float r10, float r11, float r20, float r21, float c, float d, float e, float f) {
		return source.transform(drawable, mapTime(time), r10, r11, r20, r21, c, d, e, f);
	}
	
}
