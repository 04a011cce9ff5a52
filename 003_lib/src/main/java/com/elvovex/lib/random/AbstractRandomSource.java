/*
 * Builds byte-array helpers on the subclass's nextByte. nextBytes allocates an array of the given
 * length, and fillBytes fills every slot with one nextByte call each.
 */
package com.elvovex.lib.random;

/**
 * Superclass for random number sources.
 */
public abstract class AbstractRandomSource implements RandomSource {

  /** Superclass constructor. */
  protected AbstractRandomSource() {
  }

  public final byte[] nextBytes(int length) {
    byte[] bytes = new byte[length];
    fillBytes(bytes);
    return bytes;
  }

  public final void fillBytes(byte[] bytes) {
    for (int i=0; i<bytes.length; i++) {
      bytes[i] = nextByte();
    }
  }

}
