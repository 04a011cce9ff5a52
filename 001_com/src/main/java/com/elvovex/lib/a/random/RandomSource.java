package com.elvovex.lib.a.random;

/** A source for (pseudo-)random numbers. */
public interface RandomSource {
	
	/** Returns a byte. */
	public byte nextByte();
	
	/** Returns an integer number between 0 (inclusive) and n (exclusive). */
	public int nextInt(int n);

	/** Returns a long. */
	public long nextLong();
	
	/** Returns an long number between 0 (inclusive) and n (exclusive). */
	public long nextLong(long n);

	/** Returns a float number between 0 (inclusive) and 1 (exclusive). */
	public float nextFloat();

	/** Returns a gaussian distributed float number with mean (normalized at mean=0) and deviation (normalized at deviation=1). */
	public float nextGaussian(float mean, float deviation);
	
	/** Returns n random bytes. */
	public byte[] nextBytes(int n);
	
}
