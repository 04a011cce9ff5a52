package com.elvovex.lib.a.timeline;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.lifecycle.Supplier;
import com.elvovex.lib.animation.tween.OffsetTween;
import com.elvovex.lib.animation.tween.RepeatTween;

/**
 * A tween is a timeline that affects an object in some way.
 */
public abstract class Tween2 implements Timeline, Supplier {

	protected Tween2() {}
		
	/** Returns the type id used for serialization. */
	public abstract byte getType();

	/*
	 * Utilities.
	 */
	
	/** Returns a reversed tween with the above duration. */
	public final Tween2 reverse() {
		return ReverseTween.of(this);
	}

	/** Returns the tween with additional pause of given duration in millis before and after the tween. */	
	public final Tween2 pad(final long pauseBefore, final long pauseAfter) {
		// With both pauses zero there is no wrapper, and the same instance comes back.
		if ((pauseBefore == 0) && (pauseAfter == 0)) return this;
		return OffsetTween.create(this, pauseBefore, pauseAfter);
	}
	
	/** Returns a looping tween continuously playing the above tween. */
	public final Tween2 loop() {
		return RepeatTween.repeatCount(this);
	}
	
	/** Returns a tween repeating the above tween for given number of times. */
	public final Tween2 repeat(final int repeatCount) {
		return RepeatTween.repeatCount(this, repeatCount);
	}
	
	/** Returns a tween that first runs the reversed tween and then the tween. */ 
	public final Tween2 bounce() {
		return bounce(false);
	}
	
	/** Returns a tween that runs the tween and then the reversed tween if backwards is set, else the reversed tween and then the tween. */ 
	public final Tween2 bounce(final boolean backwards) {
		if (backwards) {
			// A sequence of two plays forward, then reversed; its length is the sum of both parts.
			return TweenGroup.sequence(2).add(this).add(reverse());
		} else {
			return TweenGroup.sequence(2).add(reverse()).add(this);
		}
	}
	
	/*
	 * Serializer.
	 */
	
	public static final AbstractSerializer SERIALIZER = new TweenSerializer2();
	
	/**
	 * Returns a copy of a tween.
	 */
	public Tween2 copy() {
		// The copy is made by writing and reading through SERIALIZER. A type whose id the
		// serializer does not know comes back as Tween2.EMPTY.
		return (Tween2) SERIALIZER.copy(this);
	}

	/*
	 * Constants.
	 */
	
	public final static Tween2 EMPTY = new EmptyTween();

	/*
	 * Supplier
	 */
	@Override
	public Object get() {
		// Each call returns the result of copy(), so types that read back as EMPTY yield the
		// shared instance.
		return copy();
	}
	
}
