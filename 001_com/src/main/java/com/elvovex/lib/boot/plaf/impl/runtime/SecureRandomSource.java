/*
 * Random source backed by one SecureRandom, made through create(), that maps its draws onto the
 * BaseRandom methods.
 */
package com.elvovex.lib.boot.plaf.impl.runtime;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.random.BaseRandom;

import java.security.SecureRandom;

public final class SecureRandomSource extends BaseRandom {

	private final SecureRandom random = new SecureRandom();

	private SecureRandomSource() {
		// setSeed adds to the generator's own seeding rather than replacing it.
		this.random.setSeed(random.generateSeed(16));
		
		// draw and discard some initial bytes
		byte[] init = new byte[20];
		this.random.nextBytes(init);
	}
	
	public static SecureRandomSource create() {
		return new SecureRandomSource();
	}

	@Override
	public byte nextByte() {
		// Keeps the low eight bits of a full int.
		return (byte) random.nextInt();
	}

	@Override
	public int nextInt(int top) {
		// The result lies from 0 to top minus one; top must be positive, or SecureRandom throws.
		return random.nextInt(top);
	}

	@Override
	public long nextLong() {
		return random.nextLong();
	}

	@Override
	public long nextLong(long top) {
		return MathUtil.positiveModulo(random.nextLong(), top);
	}

	@Override
	public float nextFloat() {
		return random.nextFloat();
	}

}
