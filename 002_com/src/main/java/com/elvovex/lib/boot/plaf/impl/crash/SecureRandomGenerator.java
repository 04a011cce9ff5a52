package com.elvovex.lib.boot.plaf.impl.crash;

import com.elvovex.lib.random.RandomSource;

import java.security.SecureRandom;
import java.util.Random;

/**
 * A Random subclass whose draws all go to a SecureRandom, so code that expects a Random gets
 * secure values.
 */
public final class SecureRandomGenerator extends Random implements RandomSource {

	private SecureRandom secureRandom;
	
	private SecureRandomGenerator() {
		// hidden, instances are made via create()
	}
	
	/**
	 * Creates and returns a new secure random generator.
	 */
	public static SecureRandomGenerator create() {
		SecureRandomGenerator generator = new SecureRandomGenerator();
		generator.secureRandom = new SecureRandom();
		// seed explicitly and draw some bytes before first use
		generator.secureRandom.setSeed(generator.secureRandom.generateSeed(16));
		generator.secureRandom.nextBytes(new byte[20]);
		return generator;
	}
	
	@Override
	public synchronized void setSeed(long seed) {
		// The Random constructor calls setSeed before secureRandom is assigned, so without this
		// null check it would throw.
		if (secureRandom != null) {
			// only seed if we have a secure random generator (this can get called by Random constructor)
			secureRandom.setSeed(seed);
		}
	}

	@Override
	public int nextInt() {
		return secureRandom.nextInt();
	}
	
	@Override
	public int nextInt(int bound) {
		// The bound must be positive, as for Random.nextInt(int).
		return secureRandom.nextInt(bound);
	}
	
	@Override
	public long nextLong() {
		return secureRandom.nextLong();
	}
	
	@Override
	public boolean nextBoolean() {
		return secureRandom.nextBoolean();
	}

	@Override
	public float nextFloat() {
		return secureRandom.nextFloat();
	}
	
	@Override
	public double nextDouble() {
		return secureRandom.nextDouble();
	}

	@Override
	public synchronized double nextGaussian() {
		return secureRandom.nextGaussian();
	}
	
	@Override
	public byte nextByte() {
		// Keeps the low 8 bits of a random int.
		return (byte) secureRandom.nextInt();
	}

	@Override
	public long nextLongBelow(long bound) {
		// floorMod keeps the result in [0, bound) even for negative draws.
		return Math.floorMod(secureRandom.nextLong(), bound);
	}

	@Override
	public byte[] nextBytes(int amount) {
		// A negative amount throws when the array is created.
		byte[] data = new byte[amount];
		nextBytes(data);
		return data;
	}
	
	@Override
	public void nextBytes(byte[] bytes) {
		secureRandom.nextBytes(bytes);
	}

}
