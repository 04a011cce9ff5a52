package com.elvovex.lib.animation.tween;

import com.elvovex.lib.boot.lifecycle.Supplier;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Tweens are the basic unit of animation. A tween is a time-variant transformation to a geometric shape or entity.
 * In other words: Apply a tween to something and it will move around over time.
 */
public abstract class Tween implements Animatable, Supplier {

  public static final AbstractSerializer SERIALIZER = new TweenSerializer2();

  public static final Tween IDENTITY = new NoOpTween();
  
  /** Default constructor. */
  protected Tween() {
  }
  
  /** Returns the type of tween. */
  public abstract byte getType();
  
// TWEEN MANIPULATION

  /** Returns a tween that plays this tween reversed in time. */
  public final Tween reversed() {
    return ReversedTween.reversed(this);
  }
  
  /** Returns a tween that plays this tween offset at the given lead-in and lead-out. */
  public final Tween offset(long leadInTime, long leadOutTime) {
    // With both offsets zero the same instance is returned, not a wrapper.
    return (leadInTime != 0 || leadOutTime != 0) ? OffsetTween.create(this, leadInTime, leadOutTime) : this;
  }

  /** Repeats this tween forever. */
  public final Tween repeatForever() {
    return RepeatTween.repeatForever(this);
  }
  
  /** Repeats this tween a given number of times. */
  public final Tween repeat(final int count) {
    return RepeatTween.repeatCount(this, count);
  }
  
  /** Plays the reversed tween followed by this tween to create a ping-pong (yoyo) effect. */
  public final Tween pingPong() {
    return yoyo(false);
  }
  
/** Plays this tween and its reversed version one after the other to create a yoyo effect. */
  public final Tween yoyo(boolean reverse) {
  // make the sequential
    if (reverse) {
      // With reverse set, the tween plays forward and then backward; the timeline's duration is
      // twice this tween's.
      return Timeline.sequential(2).add(this).add(this.reversed());
    } else {
      // Without reverse, the backward pass plays first, and the run ends on the forward pass.
      return Timeline.sequential(2).add(this.reversed()).add(this);
    }
  }

// SERIALIZE
  
  /** Creates a deep copy. */
  public Tween copy() {
    // The copy is made by a write and read through the serializer, so any state that serializer
    // does not store is lost.
    return (Tween)SERIALIZER.copy(this);
  }
  
// SUPPLIER
  
  public Object get() {
    // Every get() hands out a new copy, so callers never share mutable state.
    return copy();
  }

}
