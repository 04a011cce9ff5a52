package com.elvovex.lib.a.random;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;

/** A pseudo-random numer generator implementing an efficient Linear Congruential Generator (LCG). */
public final class LcgRandom extends BaseRandom {

	// LCG constants
	private static final long LCG_MULTIPLIER = 25214903917L;
	private static final long LCG_INCREMENT = 11L;
	/**
	 * Masking with LCG_MODULUS - 1 equals mod 2^48, since the modulus is a power of two.
	 */
	private static final long LCG_MODULUS = (0xFFFFFFFFFFFFL) + 1; // 2^48

	public static final AbstractSerializer serializer = new LcgRandomSerializer();
	
	private long seed;

	public LcgRandom() {
		this(0);
	}

	public LcgRandom(long seed) {
		setSeed(seed);
	}
	
	public static LcgRandom createRandom() {
		LcgRandom random = new LcgRandom();
		random.reseed();
		return random;
	}

	public void reseed() {
		// Seeds from Math.random(), so createRandom() streams are not reproducible; use the long
		// constructor for that.
		setSeed((long) (Math.random() * Long.MAX_VALUE));
	}

	public long getSeed() {
		return seed;
	}

	public void setSeed(long seed) {
		this.seed = seed;
	}

	private long next(int bits) {
		// seed = (A * seed + C) mod 2^48
		this.seed = (LCG_MULTIPLIER * this.seed + LCG_INCREMENT) & (LCG_MODULUS - 1);
		
		// return bits...
		return this.seed >>> (48 - bits);
	}

	/** Returns a byte. */
	@Override
	public byte nextByte() {
		return (byte) next(8);  // 1 byte = 8 bits
	}

	/** Returns an integer number between 0 (inclusive) and n (exclusive). */
	@Override
	public int nextInt(int n) {
		// next(31) is non-negative, so the result lies in [0, n) for positive n; n of zero throws.
		return (int) (next(31) % n);
	}

	/** Returns a long. */
	@Override
	public long nextLong() {
		// Two 32-bit draws fill the upper and lower halves of the long.
		return next(32) << 32 | next(32) << 0;
	}

	/** Returns a long number between 0 (inclusive) and n (exclusive). */
	@Override
	public long nextLong(long n) {
		return MathUtil.positiveModulo((next(31) << 32) + (next(32) << 0), n);
	}

	/** Returns a float number between 0 (inclusive) and 1 (exclusive). */
	@Override
	public float nextFloat() {
		// Dividing 24 random bits by 2^24 keeps every result exactly representable and below 1.
		return next(24) / ((float) (1 << 24));
	}
	
}
