package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.base.math.curve.periodic.PeriodicCurve;

/**
 * The Transition class represents a transition to the next color starting and ending
 * a color change with a smooth change.
 * The configuration for the duration and the pause (time in between duration) can
 * be configured by given variance (min/max).
 * 
 */
public final class Transition extends AnimatedChroma {

	/**
	 * Used for Codec serialization.
	 */
	public static final AbstractSerializer SERIALIZER = new TransitionSerializer(); 
	
	/**
	 * Constructs a new empty Transition object to be used with serialization.
	 */
	Transition() {
		super(); 
	}

	/**
	 * Constructs a new Transition object.
	 */
	public Transition(int minAmplitude, int maxAmplitude, long minDurationMillis, long maxDurationMillis, long minPauseMillis, long maxPauseMillis) {
		// The setters run after the empty constructor, in the same way deserialization fills an
		// empty object.
		this();
		setMinAmplitude(minAmplitude);
		setMaxAmplitude(maxAmplitude);
		setMinDuration(minDurationMillis);
		setMaxDuration(maxDurationMillis);
		setMinPause(minPauseMillis);
		setMaxPause(maxPauseMillis);
	}

	public static Transition createDefault() {
		return create(8);
	}
	
	public static Transition create(int amplitude) {
		// A duration of 3 s, with pauses that vary between 4 s and 25 s.
		return new Transition(amplitude, amplitude, 3000, 3000, 4000, 25000); 
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected byte getSubtype() {
		return 3;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected float curve(long pauseTime, long pauseDuration, float progress) {
		// the pause time is wrapped by 7731 before being added to the progress
		return PeriodicCurve.valueAt(MathUtil.positiveModulo(pauseTime, 7731) + progress);
	}
	
}
