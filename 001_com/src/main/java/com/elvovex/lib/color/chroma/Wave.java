package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;

/**
 * The Wave class represents a smooth color change. This class configures the general behavior.
 * 
 */
public final class Wave extends AnimatedChroma {

	/**
	 * Used for Codec serialization.
	 */
	public static final AbstractSerializer SERIALIZER = new WaveSerializer(); 
	
	/**
	 * Constructs a new empty Wave object to be used with serialization.
	 */
	Wave() {
		super(); 
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected byte getSubtype() {
		// The subtype 2 must stay different from the other chroma subtypes, such as Transition's
		// 3.
		return 2;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected float curve(long pauseTime, long pauseDuration, float progress) {
		// Half a sine period rises from 0 to 1 and falls back to 0 as the progress goes from 0 to
		// 1.
		return MathUtil.sin(progress * 3.1415927f); 
	}
	
}
