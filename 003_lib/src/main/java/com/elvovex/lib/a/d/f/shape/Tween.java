/*
 * Base for shape tweens. It stores the duration and interpolation, turns a time into eased
 * progress, and wraps a target surface in a TweenFrame. transform records the target and shape
 * values on that frame and returns it. Drawing the frame calls render, which runs the first draw
 * overload, draws the target, then runs the second overload.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.loader.AbstractSerializer;

public abstract class Tween extends com.elvovex.lib.animation.tween.Tween {

	public static final AbstractSerializer serializer = new TweenSerializer();

	public static final Interpolation DEFAULT_INTERPOLATION = Interpolation.LINEAR;

	/**
	 * One frame per tween, reused by each transform call, so a later transform overwrites the
	 * state of an earlier one.
	 */
	final TweenFrame frame = new TweenFrame(this);

	long duration;
	Interpolation interpolation;

	Tween() {
	}

	@Override
	public final byte getType() {
		// Every subclass reports the same base type; typeId is what tells the subclasses apart in
		// TweenSerializer.
		return 1;
	}

	protected abstract byte typeId();

	final void setup(long duration, Interpolation interpolation) {
		this.duration = duration;
		this.interpolation = interpolation;
	}

	@Override
	public final long getDuration() {
		return duration;
	}

	public final Interpolation getInterpolation() {
		return interpolation;
	}

	protected final float progress(long time) {
		// The time is divided by the duration and clamped before easing: duration 1000 and time
		// 1500 give interpolation.apply(1), and a negative time clamps to 0. A zero duration
		// returns 1 directly, skipping both the division and the interpolation.
		return duration != 0 ? interpolation.apply(MathUtil.clamp((float)time/duration, 0, 1)) : 1;
	}
	
	@Override
	public final Surface transform(Surface target, long time, float offsetX, float offsetY, float spanX, float spanY, float scaleX, float scaleY, float rotation, float opacity) {
		frame.target = target;
		frame.time = time;
		
		frame.offsetX = offsetX;
		frame.offsetY = offsetY;
		frame.spanX = spanX;
		frame.spanY = spanY;
		frame.scaleX = scaleX;
		frame.scaleY = scaleY;
		frame.rotation = rotation;
		frame.opacity = opacity;
		
		return frame;
	}
	
	protected void render(Painter painter, int dx1, int dy1, int dx2, int dy2, long time) {
		draw(painter, frame.time, frame.offsetX, frame.offsetY, frame.spanX, frame.spanY, frame.scaleX, frame.scaleY, frame.rotation, frame.opacity);
		frame.target.draw(painter, dx1, dy1, dx2, dy2, time);
		// The target gets render's own time, while both hooks use the time stored by transform.
		draw(painter, frame.time);
	}

}
