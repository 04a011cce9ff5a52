package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The easing curves of tweens: each maps the elapsed part of a tween (0 to 1) to the part of the change
 * applied (0 at the start, 1 at the end). The serializer stores a curve by its ordinal, so new constants go
 * at the end.
 */
public enum Interpolation {

	/** Constant speed. */
	LINEAR {
		@Override
		public float apply(float t) {
			return t;
		}
	},
	/** Starts and ends slowly (smoothstep). */
	SMOOTH {
		@Override
		public float apply(float t) {
			return t * t * (3 - 2 * t);
		}
	},
	/** Starts fast and slows down along a quarter circle. */
	CIRCLE {
		@Override
		public float apply(float t) {
			float u = 1 - t;
			return (float)Math.sqrt(1 - u * u);
		}
	},
	/** Overshoots the end a little and settles back, so the change seems to pop. */
	POPPER {
		@Override
		public float apply(float t) {
			final float s = 1.70158f;
			float u = t - 1;
			return u * u * ((s + 1) * u + s) + 1;
		}
	},
	/** Starts slowly and speeds up exponentially. */
	EXPOSE {
		@Override
		public float apply(float t) {
			return t <= 0 ? 0 : (float)Math.pow(2, 10 * (t - 1));
		}
	};

	public static final AbstractSerializer SERIALIZER = new InterpolationSerializer();
	public static final AbstractSerializer serializer = SERIALIZER;

	/**
	 * values() makes a new array on each call; this one is cached and shared.
	 */
	private static final Interpolation[] all = Interpolation.values();

	public static Interpolation[] all() {
		return all;
	}

	public static Interpolation[] getValues() {
		return all;
	}

	/** The part of the change applied once the part t (0 to 1) of the tween has elapsed. */
	public abstract float apply(float t);
}
