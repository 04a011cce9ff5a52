package com.elvovex.lib.random;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;

/**
 * A randomization generator that generates pseudo-random number based on a seed value.
 */
public final class SeededRandom extends AbstractRandomSource {

  /** Our custom serializer. */
  public static final AbstractSerializer SERIALIZER = new SeededRandomSerializer();

  /** Our current seed value. */
  private long seed;

  /** Constructor. */
  public SeededRandom() {
    this(0);
  }

  /** Constructor with initial seed. */
  public SeededRandom(long seed) {
    super();
    setSeed(seed);
  }

  /** Convenience creation of a new SeededRandom and randomizing its seed. */
  public static SeededRandom create() {
    SeededRandom random = new SeededRandom();
    random.randomize();
    return random;
  }

  /**
   * Sets the seed to a random value.
   */
  public void randomize() {
    // Math.random() is below 1.0, so the seed lands in 0 to Long.MAX_VALUE and is never negative.
    setSeed((long)(Math.random()*Long.MAX_VALUE));
  }

  /**
   * Returns our current seed. Useful to reproduce random events.
   *
   * @return Returns our current seed.
   */
  public long getSeed() {
    return seed;
  }

  /**
   * Sets the seed. Useful to reproduce random events.
   *
   * @param seed The new seed.
   */
  public void setSeed(long seed) {
    this.seed = seed;
  }

  /**
   * The seed is kept to 48 bits by the mask, so bits must be 1 to 48; next(8) returns the top 8
   * bits, for instance.
   */
  private long next(final int bits) {
    // internal randomization algorithm
    seed = (seed*0x5DEECE66DL + 0x000000000000000BL) & 0xFFFFFFFFFFFFL;
    // keep only the requested number of high bits
    return seed >>> (48 - bits);
  }

  /**
   * Returns a random byte value (-128 - 127).
   */
  public byte nextByte() {
    // The cast keeps the low 8 bits of the 8-bit result, covering -128 to 127.
    return (byte)next(8);
  }

  /**
   * Returns a random int value from 0 to the specified maximum (excluding maximum).
   */
  public int nextInt(final int max) {
    // next(31) is never negative, so for a positive max the remainder falls in 0 to max-1; max of
    // zero throws ArithmeticException.
    return (int)(next(31) % max);
  }

  /**
   * Returns a random long value.
   */
  public long nextLong() {
    // Two 32-bit draws are joined into one long, the first draw becoming the high half.
    long nextNextInt = next(32);
    nextNextInt <<= 32;
    nextNextInt += next(32) << 0;
    return nextNextInt;
  }

  /**
   * Returns a random long value from 0 to the specified maximum (excluding maximum).
   */
  public long nextLongBelow(final long max) {
    // The high half takes only 31 bits, so the combined value stays non-negative before floorMod
    // maps it into 0 to max-1.
    long nextNextInt = next(31);
    nextNextInt <<= 32;
    nextNextInt += next(32) << 0;
    return MathUtil.floorMod(nextNextInt, max);
  }

  /**
   * Returns a random float value between 0.0 and 1.0 (excluding maximum).
   */
  public float nextFloat() {
    // Dividing 24 random bits by 2^24 keeps every result exactly representable and below 1.
    return next(24) / ((float) (1 << 24));
  }

}
