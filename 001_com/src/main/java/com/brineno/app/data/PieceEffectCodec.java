/*
 * Serializes a PieceEffect as its type ordinal in a short, followed by its primary and alternate
 * Tunes through Tune.serializer. Reading follows the same order. The effect is built directly, so
 * users, loaded and fallback start at their field defaults.
 */
package com.brineno.app.data;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.boot.exception.IoException;

final class PieceEffectCodec extends AbstractSerializer {
  
  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeEffect(OpWriter os, PieceEffect effect) throws IoException {
    // The ordinal is stored rather than the label, so reordering the PieceEvent constants changes
    // which event a saved effect maps to.
    os.writeShort((short)effect.type.ordinal());
    Tune.serializer.write(os, effect.primary);
    Tune.serializer.write(os, effect.alternate);
  }

  protected PieceEffect readEffect(OpReader is, int version) throws IoException {
    PieceEffect effect = new PieceEffect();
    // A stored index outside PieceEvent.all() throws ArrayIndexOutOfBoundsException.
    effect.type = PieceEvent.all()[is.readShort()];
    effect.primary = (Tune)Tune.serializer.read(is);
    effect.alternate = (Tune)Tune.serializer.read(is);
    return effect;
  }

  @Override
  protected Object readBody(OpReader is, int version) throws IoException {
    return readEffect(is, version);
  }

  @Override
  protected void writeBody(OpWriter os, Object obj) throws IoException {
    writeEffect(os, (PieceEffect)obj);
  }

}
