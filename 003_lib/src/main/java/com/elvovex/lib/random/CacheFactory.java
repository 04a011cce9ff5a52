/*
 * Delegates every random call to one private SeededRandom built by SeededRandom.create, which
 * randomizes the seed. Each instance therefore draws its own sequence.
 */
package com.elvovex.lib.random;

/**
 * Wrapper around a SeededRandom.
 */
public final class CacheFactory extends AbstractRandomSource {

  private final SeededRandom generator;

  private CacheFactory(SeededRandom generator) {
    this.generator = generator;
  }

  public static CacheFactory create() {
    return new CacheFactory(SeededRandom.create());
  }

  @Override
  public byte nextByte() {
    return generator.nextByte();
  }

  @Override
  public int nextInt(int bound) {
    return generator.nextInt(bound);
  }

  @Override
  public long nextLong() {
    return generator.nextLong();
  }

  @Override
  public long nextLongBelow(long bound) {
    return generator.nextLongBelow(bound);
  }
}
