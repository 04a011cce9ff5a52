package com.elvovex.lib.a.timeline;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.math.MathUtil;

/** An offset tween is used to transform thr original timeline by adding a delay in front and back of the timeline. */
final class OffsetTween extends Tween {
	
	static final AbstractCodec serializer = new OffsetTweenSerializer();
	
	long before;
	long after;

	static OffsetTween of(Timeline timeline, long before, long after) {
		OffsetTween offset = new OffsetTween();
		offset.source = timeline;
		offset.before = before;
		offset.after = after;
		return offset;
	}

	@Override
	protected byte getTypeId() {
		return 3;
	}
	
	@Override
	public long getDuration() {
		// The delay before and after is added to the source length.
		return before + source.getDuration() + after;
	}

	@Override
	protected long mapTime(long time) {
		long duration = source.getDuration();
		// Time before the delay maps to 0, time after the source end holds its last frame, e.g.
		// before 100 maps time 150 to 50.
		time = time - before;
		// clamp at values (including starting boundary)
		time = MathUtil.clamp(time, 0, duration);
		return time;
	}

}
