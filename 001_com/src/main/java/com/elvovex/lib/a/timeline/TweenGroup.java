/*
 * Holds an ordered list of child timelines; the static sequence and parallel factories create that
 * list, since the package-private constructor leaves it null and add needs it.
 */
package com.elvovex.lib.a.timeline;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.animation.tween.TimelineSerializer;

/** A timeline tween default implementation collecting several timelines. */
public abstract class TweenGroup extends Timeline {

	public static final AbstractSerializer serializer = new TimelineSerializer();
	
	ObjectList tweens;

	TweenGroup() {
	}

	@Override
	public final byte getType() {
		return 3;
	}

	protected abstract byte getTypeId();
	
	public static SequenceTween sequence(int capacity) {
		SequenceTween group = new SequenceTween();
		group.tweens = new ObjectList(capacity);
		return group;
	}

	public static ParallelTween parallel(int capacity) {
		ParallelTween group = new ParallelTween();
		group.tweens = new ObjectList(capacity);
		return group;
	}

	/**
	 * Returns this so calls chain, e.g. sequence(2).add(a).add(b).
	 */
	public final TweenGroup add(Timeline tween) {
		tweens.add(tween);
		return this;
	}

}
