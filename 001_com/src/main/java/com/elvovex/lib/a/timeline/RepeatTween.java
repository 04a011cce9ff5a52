package com.elvovex.lib.a.timeline;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.math.MathUtil;

/** A repeat tween is used to transform thr original timeline by repeating, e.g. by doing several loops. */
final class RepeatTween extends Tween {
	
	static final AbstractCodec serializer = new RepeatTweenSerializer();
	
	int count;

	static RepeatTween of(Timeline timeline) {
		// Integer.MAX_VALUE marks endless repetition and is checked explicitly in getDuration.
		return of(timeline, Integer.MAX_VALUE);  // repeats without end
	}

	static RepeatTween of(Timeline timeline, int count) {
		RepeatTween repeat = new RepeatTween();
		repeat.source = timeline;
		repeat.count = count;
		return repeat;
	}

	@Override
	protected byte getTypeId() {
		return 4;
	}
	
	@Override
	public long getDuration() {
		if (count != Integer.MAX_VALUE) {
			// A large count times duration can overflow long.
			return source.getDuration() * count;
		} else {
			return Long.MAX_VALUE;  // never ends...
		}
	}

	@Override
	protected long mapTime(long time) {
		long duration = source.getDuration();
		if (duration > 0) {
			// Once all loops are done it holds the last frame, e.g. duration 100, count 2, time
			// 250 gives 100.
			if ((int) (time / duration) >= count) {
				// show last frame of animation (all repeats done)
				time = duration;
			} else {
				time = MathUtil.positiveModulo(time, duration);  // in case of repeat count, the time is ever restarting
			}
		} else {
			// A zero-length source always maps to time 0 and avoids division by zero.
			time = 0;
		}
		return time;
	}

}
