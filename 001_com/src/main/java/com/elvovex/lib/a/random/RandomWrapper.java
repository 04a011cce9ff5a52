package com.elvovex.lib.a.random;
import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.random.AbstractRandomSource;

/** A wrapper around a random numer generator (RNG). */
public final class RandomWrapper extends AbstractRandomSource {

	/**
	 * All calls are delegated, so the wrapper shares this generator's state and sequence.
	 */
	private final SeededRandom generator;
	
	private RandomWrapper(SeededRandom generator) {
		this.generator = generator;
	}
	
	/** Creates anew random using an efficient pseudo-random number generator (PRNG). */
	public static RandomWrapper create() {
		return new RandomWrapper(SeededRandom.create());
	}

	/** {@inheritDoc} */
	@Override
	public byte nextByte() {
		return generator.nextByte();
	}

	/** {@inheritDoc} */
	@Override
	public int nextInt(int n) {
		return generator.nextInt(n);
	}

	/** {@inheritDoc} */
	@Override
	public long nextLong() {
		return generator.nextLong();
	}

	/** {@inheritDoc} */
	@Override
	public long nextLongBelow(long n) {
		return generator.nextLong(n);
	}

	/** {@inheritDoc} */
	@Override
	public float nextFloat() {
		return generator.nextFloat();
	}

}
