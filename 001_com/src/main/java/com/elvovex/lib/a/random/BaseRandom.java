package com.elvovex.lib.a.random;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.random.RandomSource;

/** A source for pseudo-random numbers. */
public abstract class BaseRandom implements RandomSource {
	
	protected BaseRandom() {
	}

	/** Returns a gaussian distributed float number with mean (normalized at mean=0) and deviation (normalized at deviation=1). */
	@Override
	public final float nextGaussian(float mean, float deviation) {
		// see Marsaglia and Bray "A Convenient Method for Generating Normal Variables"
		float s;
		float v1;
		do {
			v1 = 2 * nextFloat() - 1;  // between -1 and 1
			float v2 = 2 * nextFloat() - 1;  // between -1 and 1
			s = v1 * v1 + v2 * v2;
		} while (s >= 1 || s == 0.0f);
		// normalize to mean/deviation (by scaling with deviation and offsetting with the mean)
		return mean + deviation * v1 * MathUtil.sqrt(-2 * MathUtil.log(s) / s);
	}

	/** Returns n random bytes. */
	@Override
	public final byte[] nextBytes(int n) {
		byte[] bytes = new byte[n];
		fillBytes(bytes);
		return bytes;
	}
	
	/** Fills a byte array with random bytes. */
	public final void fillBytes(byte[] bytes) {
		// Fills in index order, one generator step per byte, so output is reproducible for a given
		// seed.
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = nextByte();
		}
	}
	
}
