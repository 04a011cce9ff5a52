package com.elvovex.lib.core.anim.tween.basic;

import com.elvovex.lib.a.d.f.shape.Interpolation;

/**
 * Size tween: over its duration a panel grows from the start size (in percent of its full size)
 * to its full size along the interpolation.
 */
public final class SizeTween {

	private final long duration;
	private final Interpolation interpolation;
	private final int startPercent;

	private SizeTween(long duration, Interpolation interpolation, int startPercent) {
		this.duration = duration;
		this.interpolation = interpolation;
		this.startPercent = startPercent;
	}

	public static SizeTween create(long duration, Interpolation interpolation, int startPercent) {
		return new SizeTween(duration, interpolation, startPercent);
	}

	public long getDuration() {
		return duration;
	}

	public Interpolation getInterpolation() {
		return interpolation;
	}

}
