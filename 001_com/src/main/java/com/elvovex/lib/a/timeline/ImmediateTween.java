package com.elvovex.lib.a.timeline;
import com.elvovex.lib.animation.tween.AbstractTween;

/**
 * Immediate is a tween which passes the time on unchanged, that is, it shows the same
 * as the original data (timeline) without influence.
 */
final class ImmediateTween extends AbstractTween {
	
	@Override
	protected byte getTypeId() {
		return 0;
	}
	
	@Override
	public long getDuration() {
		// Passes time unchanged, so duration equals the source's.
		return source.getDuration();
	}
	
	@Override
	protected long mapTime(long time) {
		return time;
	}

}
