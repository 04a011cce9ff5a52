package com.brineno.app.data;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.Input;
import com.elvovex.lib.core.io.stream.Output;
import com.elvovex.lib.core.media.Audio;
import com.elvovex.lib.boot.error.IoException;

/**
 * Codec for PieceEffect; the event is stored as a short ordinal, so reordering PieceEvent changes
 * what saved data decodes to.
 */
final class PieceEffectCodec extends AbstractCodec {
  
  @Override
  protected int getBits() {
    return 1;
  }

  protected void writeEffect(Output os, PieceEffect effect) throws IoException {
    os.writeShort((short)effect.type.ordinal());
    Audio.serializer.writeNullable(os, effect.primary);
    Audio.serializer.writeNullable(os, effect.alternate);
  }

  protected PieceEffect readEffect(Input is, int version) {
    // Built directly rather than via create, so loaded, fallback and users keep their field
    // defaults.
    PieceEffect effect = new PieceEffect();
    // An ordinal beyond the current enum throws ArrayIndexOutOfBoundsException.
    effect.type = PieceEvent.all()[is.readShort()];
    effect.primary = (Audio)Audio.serializer.readValue(is);
    effect.alternate = (Audio)Audio.serializer.readValue(is);
    return effect;
  }

  @Override
  protected Object readData(Input is, int version) {
    return readEffect(is, version);
  }

  @Override
  protected void writeData(Output os, Object obj) throws IoException {
    writeEffect(os, (PieceEffect)obj);
  }

}
