package com.elvovex.lib.a.timeline;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.base.visual.timeline.tween.ArcTween;
import com.elvovex.lib.base.visual.timeline.tween.ColorTween;
import com.elvovex.lib.base.visual.timeline.tween.FadeTween;
import com.elvovex.lib.base.visual.timeline.tween.Interpolator;
import com.elvovex.lib.base.visual.timeline.tween.MoveTween;
import com.elvovex.lib.base.visual.timeline.tween.OrbitTween;
import com.elvovex.lib.base.visual.timeline.tween.PathTween;
import com.elvovex.lib.base.visual.timeline.tween.RotateTween;
import com.elvovex.lib.base.visual.timeline.tween.ShakeTween;
import com.elvovex.lib.base.visual.timeline.tween.SizeTween;
import com.elvovex.lib.base.visual.timeline.tween.StepTween;

/**
 * Compounds different tweens into one for convenience.
 */
public final class TweenBuilder {
	
	/*
	 * Serialization.
	 */
	
	public static final AbstractSerializer SERIALIZER = new TweenBuilderSerializer();
	
	/*
	 * Data.
	 */
	
	/** Duration of this (main phase) animation in milliseconds. */
	long duration;
	
	/** Duration of delay before animation. */
	long startDelay;
	
	/** Duration of delay after animation. */
	long endDelay;
	
	/** Fade enabled? */
	boolean fadeEnabled;
	
	/** Fade animation. */
	Interpolator fadeInterpolator;
	
	/** Fade value. */
	int fadeValue;
	
	/** Move enabled? */
	boolean moveEnabled;

	/** Movement animation. */
	Interpolator moveInterpolator;
	
	/** Movement value. */
	int moveValue;
	
	/** Color enabled? */
	boolean colorEnabled;

	/** Color animation. */
	Interpolator colorInterpolator;
	
	/** Color value. */
	int color;
	
	/** Rotate enabled? */
	boolean rotateEnabled;

	/** Rotate animation. */
	Interpolator rotateInterpolator;
	
	/** Rotate value. */
	int rotateValue;
	
	/** Size enabled? */
	boolean sizeEnabled;

	/** Size animation. */
	Interpolator sizeInterpolator;
	
	/** Size value X. */
	int sizeWidth;

	/** Size value Y. */
	int sizeHeight;
	
	/** Orbit enabled? */
	boolean orbitEnabled;
	
	/** Orbit animation. */
	Interpolator orbitInterpolator;
	
	/** Orbit angle. */
	int orbitAngle;
	
	/** Restrict the orbit tween to half the duration. */
	boolean orbitHalf;

	/** Arc enabled? */
	boolean arcEnabled;
	
	/** Arc animation. */
	Interpolator arcInterpolator;
	
	/** Arc angle. */
	int arcAngle;
	
	/** Restrict the arc tween to half the duration. */
	boolean arcHalf;
	
	/** Path enabled? */
	boolean pathEnabled;
	
	/** Path animation. */
	Interpolator pathInterpolator;

	/** Path X. */
	Point2 pathX;
	
	/** Path Y. */
	Point2 pathY;
	
	/** Restrict the path tween to half the duration. */
	boolean pathHalf;
	
	/** Shake enabled? */
	boolean shakeEnabled;
	
	/** Shake animation. */
	Interpolator shakeInterpolator;
	
	/** Shake intensity. */
	short shakeIntensity;
	
	/** Step enabled? */
	boolean stepEnabled;
	
	/** Step animation. */
	Interpolator stepInterpolator;
	
	/** Step count. */
	int stepCount;
	
	/*
	 * Init.
	 */
	
	TweenBuilder() {}
		
	/**
	 * Creates and initializes the builder with default values.
	 */
	public static TweenBuilder create(boolean require) {
		TweenBuilder tween = new TweenBuilder();
		
		// Defaults depend on require. True gives 1000 ms, size 75 x 75, orbit 90 and arc 45. False
		// gives 250 ms, 0 x 0, 360 and 90. Every part starts disabled.
		tween.duration = (require ? 1000 : 250);
		tween.startDelay = 0;
		tween.endDelay = 0;
		tween.fadeEnabled = false;
		tween.fadeInterpolator = Interpolator.LINEAR;
		tween.fadeValue = 0;
		tween.moveEnabled = false;
		tween.moveInterpolator = Interpolator.LINEAR;
		tween.moveValue = 0;
		tween.colorEnabled = false;
		tween.colorInterpolator = Interpolator.LINEAR;
		tween.color = 0xFF000000;
		tween.rotateEnabled = false;
		tween.rotateInterpolator = Interpolator.LINEAR;
		tween.rotateValue = 0;
		tween.sizeEnabled = false;
		tween.sizeInterpolator = Interpolator.POPPER;
		tween.sizeWidth = 0 + (require ? 75 : 0);
		tween.sizeHeight = 0 + (require ? 75 : 0);
		tween.orbitEnabled = false;
		tween.orbitInterpolator = Interpolator.CIRCLE;
		tween.orbitAngle = 360/(require ? 4 : 1);
		tween.orbitHalf = false;
		tween.arcEnabled = false;
		tween.arcInterpolator = Interpolator.CIRCLE;
		tween.arcAngle = 180/(require ? 4 : 2);
		tween.arcHalf = false;
		tween.pathEnabled = false;
		tween.pathInterpolator = Interpolator.SMOOTH;
		tween.pathX = Point2.origin();
		tween.pathY = Point2.origin();
		tween.pathHalf = false;
		tween.shakeEnabled = false;
		tween.shakeInterpolator = Interpolator.POPPER;
		// Narrowed to short to match the width the serializer writes.
		tween.shakeIntensity = (short) ShakeTween.DEFAULT_INTENSITY.get();
		tween.stepEnabled = false;
		tween.stepInterpolator = Interpolator.CIRCLE;
		tween.stepCount = 8;
		
		return tween;
	}
	
	/*
	 * Build actions.
	 */

	private Tween2 buildTween(final boolean loopable) {
		// always parallel so it doesn't matter whether we start
		// at the end or at the beginning
		TweenGroup tween = TweenGroup.parallel(10);
		
		// when loopable, each part bounces so it ends where it starts
		if (fadeEnabled) {
			Tween2 fade = FadeTween.of(duration, fadeInterpolator, fadeValue);
			// When loopable, a bounced part plays reversed and then forward, so its length is the
			// sum of both plays.
			if (loopable) fade = fade.bounce();
			tween.add(fade);
		}
		if (moveEnabled) {
			Tween2 move = MoveTween.of(duration, moveInterpolator, moveValue);
			if (loopable) move = move.bounce();
			tween.add(move);
		}
		if (colorEnabled) {
			Tween2 color = ColorTween.of(duration, colorInterpolator, this.color);
			if (loopable) color = color.bounce();
			tween.add(color);
		}
		if (rotateEnabled) {
			Tween2 rotate = RotateTween.of(duration, rotateInterpolator, rotateValue);
			if (loopable) rotate = rotate.bounce();
			tween.add(rotate);
		}
		if (sizeEnabled) {
			Tween2 size = SizeTween.of(duration, sizeInterpolator, sizeWidth, sizeHeight);
			if (loopable) size = size.bounce();
			tween.add(size);
		}
		if (orbitEnabled) {
			// Half mode runs the orbit for duration/2, e.g. 1001 ms gives 500. When loopable, half
			// mode calls half() instead of bounce(). The cast relies on OrbitTween.of returning an
			// OrbitTween; otherwise it throws ClassCastException.
			Tween2 orbit = OrbitTween.of(orbitHalf ? duration/2 : duration, orbitInterpolator, orbitAngle);
			if (loopable) {
				if (orbitHalf) {
					orbit = ((OrbitTween)orbit).half();
				} else {
					orbit = orbit.bounce();
				}
			}
			tween.add(orbit);
		}
		if (arcEnabled) {
			// Same half handling as the orbit, for ArcTween.
			Tween2 arc = ArcTween.of(arcHalf ? duration/2 : duration, arcInterpolator, arcAngle);
			if (loopable) {
				if (arcHalf) {
					arc = ((ArcTween)arc).half();
				} else {
					arc = arc.bounce();
				}
			}
			tween.add(arc);
		}
		if (pathEnabled) {
			// Same half handling as the orbit, for PathTween.
			Tween2 path = PathTween.of(pathHalf ? duration/2 : duration, pathInterpolator, pathX, pathY);
			if (loopable) {
				if (pathHalf) {
					path = ((PathTween)path).half();
				} else {
					path = path.bounce();
				}
			}
			tween.add(path);
		}
		if (shakeEnabled) {
			Tween2 shake = ShakeTween.of(duration, shakeInterpolator, shakeIntensity);
			if (loopable) shake = shake.bounce();
			tween.add(shake);
		}
		if (stepEnabled) {
			Tween2 step = StepTween.of(duration, stepInterpolator, stepCount);
			if (loopable) step = step.bounce();
			tween.add(step);
		}
		
		// add the delays before and after the animation
		return tween.pad(startDelay, endDelay);
	}
	
	/** Returns the built animation. */
	public Tween2 build() {
		return buildTween(false);
	}
	
	/** Returns the animation looping endlessly. */
	public Tween2 buildLooping() {
		return buildFor(Long.MAX_VALUE);
	}
	
	/** Returns the looping animation repeated to fill the given duration, padded evenly before and after. */
	public Tween2 buildFor(long fill) {
		Tween2 tween = buildTween(true);
		// With no enabled part the group has zero length. Returning EMPTY here also keeps the
		// division below from dividing by zero.
		if (tween.getDuration() <= 0) return Tween2.EMPTY;
		// Long.MAX_VALUE means loop forever instead of counting repeats.
		if (fill == Long.MAX_VALUE) return tween.loop();
		// Counts the whole cycles that fit, start and end delays included, since buildTween pads
		// each cycle. A cycle of 2000 and a fill of 5000 give 2 plays.
		int play = (int) (fill / tween.getDuration());
		if (play > 0) {
			Tween2 repeated = tween.repeat(play);
			if (repeated.getDuration() < fill) {
				long remain = fill - repeated.getDuration();
				long before = remain / 2;
				// Leftover time is split, with any extra millisecond going after. 1000 left gives
				// 500 and 500; 1001 gives 500 and 501.
				repeated = repeated.pad(before, remain - before);
			}
			return repeated;
		}
		// A fill shorter than one cycle yields EMPTY rather than a partial cycle.
		return Tween2.EMPTY;
	}
	
	/**
	 * Returns the built animation reversed.
	 */
	public Tween2 buildReverse() {
		Tween2 tween = buildTween(false);
		// The padded tween is reversed as a whole, delays included.
		return tween.reverse();
	}

	/*
	 * Getter and Setter.
	 */

	/** Main tween duration (without the delays before and after). */
	public long getDuration() {
		// Excludes the start and end delays, and any lengthening from bouncing in buildLooping or
		// buildFor.
		return duration;
	}
	
	public boolean isEnabled() {
		// False means build() yields a group with no parts, padded only by the delays.
		return fadeEnabled || moveEnabled || colorEnabled || rotateEnabled || sizeEnabled || orbitEnabled || arcEnabled || pathEnabled || shakeEnabled || stepEnabled; 
	}
	
}
