package com.elvovex.lib.a.timeline;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.animation.tween.AbstractTween;

/** A reverse tween is used to map frames backwards (time t shows the source at duration - t). */
final class ReverseTween extends AbstractTween {
	
	static final AbstractSerializer serializer = new ReverseTweenSerializer();
	
	static ReverseTween of(Timeline timeline) {
		ReverseTween tween = new ReverseTween();
		tween.source = timeline;
		return tween;
	}

	@Override
	protected byte getTypeId() {
		return 1;
	}
	
	@Override
	public long getDuration() {
		return source.getDuration();
	}

	@Override
	protected long mapTime(long time) {
		long duration = source.getDuration();
		// Time 0 maps to the end, e.g. duration 1000 and time 200 gives 800.
		time = duration - time;
		// clamp to [0, duration]
		time = MathUtil.clamp(time, 0, duration);
		return time;
	}

}
