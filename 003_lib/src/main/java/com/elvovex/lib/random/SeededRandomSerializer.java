/*
 * Saves a SeededRandom as its current seed, one long, and restores it by building a new generator
 * with that seed. The copy then continues the same number sequence from the point where it was
 * saved.
 */
package com.elvovex.lib.random;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer for seeded random.
 */
class SeededRandomSerializer extends AbstractSerializer {

  /** Serializer version. */
  protected int getTag() {
    return 1;
  }

  /**
   * next() updates the seed on every draw, so the value written is the state after all draws so
   * far.
   */
  protected void writeInstance(OpWriter op, SeededRandom instance) {
    op.writeLong(instance.getSeed());
  }

  protected SeededRandom readInstance(OpReader op, int version) throws IoException {
    return new SeededRandom(op.readLong());
  }

  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readInstance(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object object) {
    writeInstance(out, (SeededRandom)object);
  }

}
