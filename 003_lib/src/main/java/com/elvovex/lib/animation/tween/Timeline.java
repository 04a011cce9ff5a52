package com.elvovex.lib.animation.tween;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A tween timeline is a timeline of tweens that are played either one after the other or all at once.
 */
public abstract class Timeline extends Tween {

  public static final AbstractSerializer TIMELINE_SERIALIZER = new TimelineSerializer();

  ObjectList children;
  
  Timeline() {
  }

  public static Sequential sequential(int initialCapacity) {
    Sequential sequential = new Sequential();
    // The capacity is only a sizing hint; children are added afterwards through add().
    sequential.children = new ObjectList(initialCapacity);
    return sequential;
  }
  
  public static Parallel parallel(int initialCapacity) {
    Parallel parallel = new Parallel();
    parallel.children = new ObjectList(initialCapacity);
    return parallel;
  }

  @Override
  public final byte getType() {
    // The type id 3 separates timelines from modifier tweens, which use 2.
    return 3;
  }
  
  protected abstract byte getTypeId();

  /** Adds the given tween to be played in the timeline and returns the timeline. */
  public final Timeline add(Tween tween) {
    // Children play in the order they are added.
    children.add(tween);
    return this;
  }
  
}
