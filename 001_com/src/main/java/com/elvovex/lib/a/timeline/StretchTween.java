package com.elvovex.lib.a.timeline;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.animation.tween.AbstractTween;

/** A scale tween is used to transform thr original timeline by scaling it up/down. */
final class StretchTween extends AbstractTween {
	
	static final AbstractSerializer serializer = new StretchTweenSerializer();
	
	/** The new duration, not the old one. */
	long duration;
	
	@Override
	protected byte getTypeId() {
		return 2;
	}
	
	@Override
	public long getDuration() {
		return duration;
	}

	@Override
	protected long mapTime(long time) {
		long orig_duration = source.getDuration();
		if (orig_duration > 0 && duration > 0) {
			// Maps through the factor orig_duration/duration, e.g. duration 200 on a 100-long
			// source maps time 200 to 100.
			time = time * orig_duration / duration;
		} else {
			// A zero-length source or duration always maps to 0 and avoids division by zero.
			time = 0;
		}
		return time;
	}

}
