/*
 * Holds the options for ten independent effects, plus duration, delay and pause, and turns them
 * into a tween. create fills every field with defaults, which differ for animation and
 * non-animation use, and the setters adjust them afterwards. Every build method goes through
 * buildTween, which adds one tween per enabled effect to a parallel timeline and offsets the
 * timeline by delay and pause. buildWithin also makes each effect ping-pong and repeats the result
 * to fill a time budget, centring any leftover time. The fields are package-visible so that
 * TweenSettingsSerializer can write and read them directly in a fixed order.
 */
package com.elvovex.lib.animation.tween;

import com.elvovex.lib.a.d.f.shape.AlphaTween;
import com.elvovex.lib.a.d.f.shape.ChannelTween;
import com.elvovex.lib.a.d.f.shape.Direction;
import com.elvovex.lib.a.d.f.shape.FrameTween;
import com.elvovex.lib.a.d.f.shape.Interpolation;
import com.elvovex.lib.a.d.f.shape.Opacity;
import com.elvovex.lib.a.d.f.shape.OpacityTween;
import com.elvovex.lib.a.d.f.shape.RotateTween;
import com.elvovex.lib.a.d.f.shape.Rotation;
import com.elvovex.lib.a.d.f.shape.Solid;
import com.elvovex.lib.a.d.f.shape.Translation;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Settings to build animations based on tweens.
 *
 */
public final class TweenSettings {

	/**
	 * Shared serializer for settings; it assigns every field when reading.
	 */
	public static final AbstractSerializer serializer = new TweenSettingsSerializer();
	
	// basics
	long duration;
	/**
	 * Leading offset given to the combined timeline at the end of buildTween.
	 */
	long delay;
	/**
	 * Trailing offset given to the combined timeline, after delay.
	 */
	long pause;

	// effects
	boolean fadeEnabled;
	Interpolation fadeInterpolator;
	int fadeValue;
	
	boolean scaleEnabled;
	Interpolation scaleInterpolator;
	int scaleValue;
	
	boolean colorEnabled;
	Interpolation colorInterpolator;
	int color;
	
	boolean rotateEnabled;
	Interpolation rotateInterpolator;
	int rotateValue;
	
	boolean translateEnabled;
	Interpolation translateInterpolator;
	int translateX;
	int translateY;
	
	boolean circleEnabled;
	Interpolation circleInterpolator;
	int circleSweep;
	/**
	 * When set, the circle effect runs for half the duration and, under ping-pong, is replaced by
	 * buildTransform instead of pingPong.
	 */
	boolean circleHalf;
	
	boolean flipEnabled;
	Interpolation flipInterpolator;
	int flipAngle;
	/**
	 * Same half-duration rule as circleHalf, with getInverse taking the place of buildTransform.
	 */
	boolean flipHalf;
	
	boolean bounceEnabled;
	Interpolation bounceInterpolator;
	Point2 bounceStart;
	Point2 bounceEnd;
	/**
	 * Same half-duration rule as circleHalf, with getReversed taking the place of buildTransform.
	 */
	boolean bounceHalf;
	
	boolean expandEnabled;
	Interpolation expandInterpolator;
	/**
	 * Degrees kept in a short; getExpandSize and setExpandSize convert to and from Heading.
	 */
	short expandSize;
	
	boolean pulseEnabled;
	Interpolation pulseInterpolator;
	int pulseCount;

	/**
	 * Leaves interpolators and points null; create and the serializer assign every field before
	 * use.
	 */
	TweenSettings() {
		
	}
	
	/**
	 * Every effect starts disabled, so hasEffect is false until a flag is set. With animation true
	 * the duration is 1000 instead of 250, translation is 75 on both axes instead of 0, the circle
	 * sweep is 360/4 = 90 instead of 360/1 = 360, and the flip angle is 180/4 = 45 instead of
	 * 180/2 = 90.
	 */
	public static TweenSettings create(boolean animation) {
		// create settings
		TweenSettings settings = new TweenSettings();
		
		// basics
		settings.duration = animation ? 1000 : 250;
		settings.delay = 0;
		settings.pause = 0;
		
		settings.fadeEnabled = false;
		settings.fadeInterpolator = Interpolation.LINEAR;
		settings.fadeValue = 0;
		
		settings.scaleEnabled = false;
		settings.scaleInterpolator = Interpolation.LINEAR;
		settings.scaleValue = 0;
		
		settings.colorEnabled = false;
		settings.colorInterpolator = Interpolation.LINEAR;
		settings.color = 0xff000000;
		
		settings.rotateEnabled = false;
		settings.rotateInterpolator = Interpolation.LINEAR;
		settings.rotateValue = 0;
		
		settings.translateEnabled = false;
		settings.translateInterpolator = Interpolation.POPPER;
		settings.translateX = 0 + (animation ? 75 : 0); 
		settings.translateY = 0 + (animation ? 75 : 0);
		
		settings.circleEnabled = false;
		settings.circleInterpolator = Interpolation.CIRCLE;
		settings.circleSweep = 360/(animation ? 4 : 1);
		settings.circleHalf = false;
		
		settings.flipEnabled = false;
		settings.flipInterpolator = Interpolation.CIRCLE;
		settings.flipAngle = 180/(animation ? 4 : 2);
		settings.flipHalf = false;
		
		settings.bounceEnabled = false;
		settings.bounceInterpolator = Interpolation.SMOOTH;
		settings.bounceStart = Point2.origin();
		settings.bounceEnd = Point2.origin();
		settings.bounceHalf = false;
		
		settings.expandEnabled = false;
		settings.expandInterpolator = Interpolation.EXPOSE;
		// The default direction's degrees are narrowed to a short to match the field type.
		settings.expandSize = (short) Direction.DEFAULT_DIRECTION.getDegrees();
		
		settings.pulseEnabled = false;
		settings.pulseInterpolator = Interpolation.CIRCLE;
		settings.pulseCount = 8;
		
		// done
		return settings;
	}
	
	/**
	 * Each enabled effect adds one tween built with the shared duration and its own interpolator
	 * and value. With hasPingPong, each effect is made to play forward and back. The circle, flip
	 * and bounce effects with their half flag set instead run for duration/2 (500 for a duration
	 * of 1000) and take their second leg from buildTransform, getInverse or getReversed. The
	 * finished timeline is offset by delay before and pause after.
	 */
	private Tween buildTween(boolean hasPingPong) {
		Timeline tween = Timeline.parallel(10);

		// fading?
		if (this.fadeEnabled) {
			Tween tw = AlphaTween.createWithAlpha(duration, fadeInterpolator, fadeValue);
			if (hasPingPong) tw = tw.pingPong();
			tween.add(tw);
		}

		// scaling?
		if (this.scaleEnabled) {
			Tween tw = Opacity.create(duration, scaleInterpolator, scaleValue);
			if (hasPingPong) tw = tw.pingPong();
			tween.add(tw);
		}
		
		// color changing?
		if (this.colorEnabled) {
			Tween tw = Solid.create(duration, colorInterpolator, color);
			if (hasPingPong) tw = tw.pingPong();
			tween.add(tw);
		}
		
		// rotating?
		if (this.rotateEnabled) {
			Tween tw = FrameTween.createWithIndex(duration, rotateInterpolator, rotateValue);
			if (hasPingPong) tw = tw.pingPong();
			tween.add(tw);
		}

		// translating?
		if (this.translateEnabled) {
			Tween tw = OpacityTween.createWithRange(duration, translateInterpolator, translateX, translateY);
			if (hasPingPong) tw = tw.pingPong();
			tween.add(tw);
		}

		// circle?
		if (this.circleEnabled) {
			// The half variant gets duration/2 so that, together with its return leg, it spans
			// about one full duration.
			Tween tw = RotateTween.createWithAngle(circleHalf ? duration/2 : duration, circleInterpolator, circleSweep);
			if (hasPingPong) {
				if (circleHalf) {
					tw = ((RotateTween) tw).buildTransform();
				} else {
					tw = tw.pingPong();
				}
			}
			tween.add(tw);
		}
		
		// flip?
		if (this.flipEnabled) {
			Tween tw = Rotation.create(flipHalf ? duration/2 : duration, flipInterpolator, flipAngle);
			if (hasPingPong) {
				if (flipHalf) {
					tw = ((Rotation) tw).getInverse();
				} else {
					tw = tw.pingPong();
				}
			}
			tween.add(tw);
		}

		// bounce?
		if (this.bounceEnabled) {
			Tween tw = Translation.createFromPoints(bounceHalf ? duration/2 : duration, bounceInterpolator, bounceStart, bounceEnd);
			if (hasPingPong) {
				if (bounceHalf) {
					tw = ((Translation) tw).getReversed();
				} else {
					tw = tw.pingPong();
				}
			}
			tween.add(tw);
		}
		
		// expand?
		if (this.expandEnabled) {
			Tween tw = Direction.create(duration, expandInterpolator, expandSize);
			if (hasPingPong) {
				tw = tw.pingPong();
			}
			tween.add(tw);
		}

		// pulse?
		if (this.pulseEnabled) {
			Tween tw = ChannelTween.createWithOffset(duration, pulseInterpolator, pulseCount);
			if (hasPingPong) {
				tw = tw.pingPong();
			}
			tween.add(tw);
		}
		
		// limit
		return tween.offset(delay, pause);
	}

	/**
	 * Plays each effect once, with no ping-pong, between delay and pause.
	 */
	public Tween build() {
		return this.buildTween(false);  
	}
	
	/**
	 * Long.MAX_VALUE is the value buildWithin treats as "no limit", so the ping-pong repeats
	 * forever.
	 */
	public Tween buildFull() {
		return buildWithin(Long.MAX_VALUE);
	}
	
	/**
	 * Builds the same single pass as build and then plays it backwards.
	 */
	public Tween buildReversed() {
		return buildTween(false).reversed();
	}
	
	/**
	 * Builds the ping-pong version and repeats it as many whole times as fit into within. For
	 * example, with within 5000 and a result lasting 1200, count is 5000/1200 = 4. If the four
	 * repeats last 4800, the remaining 200 is split into 100 before and 100 after. An odd
	 * remainder such as 201 puts 100 before and 101 after. If not even one pass fits, the identity
	 * tween is returned.
	 */
	public Tween buildWithin(long within) {
		// get tween
		Tween result = this.buildTween(true);
		// A zero or negative duration yields identity here, which also keeps the division below
		// from dividing by zero.
		if (result.getDuration() <= 0) return Tween.IDENTITY;
		
		// indefinite timeline?
		if (within == Long.MAX_VALUE) {
			// repeat the ping-pong indefinitely
			result = result.repeatForever();
		} else {
			// repeat as long as possible but try to fit within duration
			int count = (int) (within / result.getDuration());
			if (count > 0) {
				Tween pingpong = result.repeat(count);
				// center extra time
				if (pingpong.getDuration() < within) {
					// Leftover time is split so that the extra half unit, when the remainder is
					// odd, goes to the end.
					long extooloo = within - pingpong.getDuration();
					long halfExtoo = extooloo/2;
					pingpong = pingpong.offset(halfExtoo, extooloo - halfExtoo);
				}
				// done
				result = pingpong;
			} else {
				result = Tween.IDENTITY;
			}
		}
			
		return result;
	}
	
	/**
	 * The per-effect duration passed to each effect factory, not the length of a built tween.
	 */
	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public long getPause() {
		return pause;
	}

	public void setPause(long pause) {
		this.pause = pause;
	}

	/**
	 * True if any of the ten effect flags is set; duration, delay and pause play no part.
	 */
	public boolean hasEffect() {
		return fadeEnabled ||
				scaleEnabled ||
				colorEnabled ||
				rotateEnabled ||
				translateEnabled ||
				circleEnabled ||
				flipEnabled ||
				bounceEnabled ||
				expandEnabled ||
				pulseEnabled;
	}
	
	public boolean isFadeEnabled() {
		return fadeEnabled;
	}

	public void setFadeEnabled(boolean fadeEnabled) {
		this.fadeEnabled = fadeEnabled;
	}

	public Interpolation getFadeInterpolator() {
		return fadeInterpolator;
	}

	public void setFadeInterpolator(Interpolation fadeInterpolator) {
		this.fadeInterpolator = fadeInterpolator;
	}

	public int getFadeValue() {
		return fadeValue;
	}

	public void setFadeValue(int fadeValue) {
		this.fadeValue = fadeValue;
	}

	public boolean isScaleEnabled() {
		return scaleEnabled;
	}

	public void setScaleEnabled(boolean scaleEnabled) {
		this.scaleEnabled = scaleEnabled;
	}

	public Interpolation getScaleInterpolator() {
		return scaleInterpolator;
	}

	public void setScaleInterpolator(Interpolation scaleInterpolator) {
		this.scaleInterpolator = scaleInterpolator;
	}

	public int getScaleValue() {
		return scaleValue;
	}

	public void setScaleValue(int scaleValue) {
		this.scaleValue = scaleValue;
	}

	public boolean isColorEnabled() {
		return colorEnabled;
	}

	public void setColorEnabled(boolean colorEnabled) {
		this.colorEnabled = colorEnabled;
	}

	public Interpolation getColorInterpolator() {
		return colorInterpolator;
	}

	public void setColorInterpolator(Interpolation colorInterpolator) {
		this.colorInterpolator = colorInterpolator;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public boolean isRotateEnabled() {
		return rotateEnabled;
	}

	public void setRotateEnabled(boolean rotateEnabled) {
		this.rotateEnabled = rotateEnabled;
	}

	public Interpolation getRotateInterpolator() {
		return rotateInterpolator;
	}

	public void setRotateInterpolator(Interpolation interpolator) {
		this.rotateInterpolator = interpolator;
	}

	public int getRotateValue() {
		return rotateValue;
	}

	public void setRotateValue(int rotateValue) {
		this.rotateValue = rotateValue;
	}

	public boolean isTranslateEnabled() {
		return translateEnabled;
	}

	public void setTranslateEnabled(boolean translateEnabled) {
		this.translateEnabled = translateEnabled;
	}

	public Interpolation getTranslateInterpolator() {
		return translateInterpolator;
	}

	public void setTranslateInterpolator(Interpolation translateInterpolator) {
		this.translateInterpolator = translateInterpolator;
	}

	public int getTranslateX() {
		return translateX;
	}
	
	/**
	 * Uses the same value on both axes.
	 */
	public void setTranslate(int translate) {
		setTranslateXY(translate, translate);
	}
	
	public void setTranslateXY(int translateX, int translateY) {
		this.translateX = translateX;
		this.translateY = translateY;
	}

	public boolean isCircleEnabled() {
		return circleEnabled;
	}

	public void setCircleEnabled(boolean enabled) {
		this.circleEnabled = enabled;
	}
	
	public Interpolation getCircleInterpolator() {
		return circleInterpolator;
	}

	public void setCircleInterpolator(Interpolation interpolator) {
		this.circleInterpolator = interpolator;
	}

	public int getCircleSweep() {
		return circleSweep;
	}

	public void setCircleSweep(int circleSweep) {
		this.circleSweep = circleSweep;
	}

	public boolean isCircleHalf() {
		return circleHalf;
	}

	public void setCircleHalf(boolean circleFront) {
		this.circleHalf = circleFront;
	}

	public boolean isFlipEnabled() {
		return flipEnabled;
	}

	public void setFlipEnabled(boolean value) {
		this.flipEnabled = value;
	}

	public Interpolation getFlipInterpolator() {
		return flipInterpolator;
	}

	public void setFlipInterpolator(Interpolation flipInterpolator) {
		this.flipInterpolator = flipInterpolator;
	}

	public int getFlipAngle() {
		return flipAngle;
	}

	public void setFlipAngle(int angle) {
		this.flipAngle = angle;
	}

	public boolean isFlipHalf() {
		return flipHalf;
	}

	public void setFlipHalf(boolean value) {
		this.flipHalf = value;
	}

	public boolean isBounceEnabled() {
		return bounceEnabled;
	}

	public void setBounceEnabled(boolean value) {
		this.bounceEnabled = value;
	}

	public Interpolation getBounceInterpolator() {
		return bounceInterpolator;
	}

	public void setBounceInterpolator(Interpolation interpolator) {
		this.bounceInterpolator = interpolator;
	}

	public Point2 getBounceStart() {
		return bounceStart;
	}

	public boolean isBounceHalf() {
		return bounceHalf;
	}

	public void setBounceHalf(boolean value) {
		this.bounceHalf = value;
	}

	public boolean isExpandEnabled() {
		return expandEnabled;
	}

	public void setExpandEnabled(boolean value) {
		this.expandEnabled = value;
	}

	public Interpolation getExpandInterpolator() {
		return expandInterpolator;
	}

	public void setExpandInterpolator(Interpolation interpolator) {
		this.expandInterpolator = interpolator;
	}

	/**
	 * A new Heading is built from the stored degrees on each call.
	 */
	public Heading getExpandSize() {
		return Heading.fromDegrees(expandSize);
	}

	public void setExpandSize(Heading size) {
		// Degrees are narrowed to short, so values outside −32768..32767 wrap around.
		this.expandSize = (short) size.getDegrees();
	}

	public boolean isPulseEnabled() {
		return pulseEnabled;
	}

	public void setPulseEnabled(boolean value) {
		this.pulseEnabled = value;
	}

	public Interpolation getPulseInterpolator() {
		return pulseInterpolator;
	}

	public void setPulseInterpolator(Interpolation interpolator) {
		this.pulseInterpolator = interpolator;
	}

	public int getPulseCount() {
		return pulseCount;
	}

	public void setPulseCount(int count) {
		this.pulseCount = count;
	}
}
