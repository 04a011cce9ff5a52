/*
 * Serializes CombatState under tag 2, writing the fields in a fixed order that readState reads
 * back in the same order.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.exception.IoException;

final class CombatStateCodec extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 2;
  }

  protected void writeState(OpWriter writer, CombatState value) throws IoException {
    Picture2.serializer.write(writer, value.primary);
    Picture2.serializer.write(writer, value.secondary);
    writer.writeInt(value.primaryCount);
    writer.writeInt(value.secondaryCount);
    // The reserve picture sits between the writeAltValue(2) and writeAltValue(1) calls, and
    // readState reads it only when the stored version is 2 or higher.
    writer.writeAltValue(2);
    Picture2.serializer.write(writer, value.reserve);
    writer.writeAltValue(1);
  }

  protected CombatState readState(OpReader reader, int version) throws IoException {
    // Uses the package-private constructor, so none of create's defaults apply; every field is set
    // below.
    CombatState state = new CombatState();
    state.primary = (Picture2)Picture2.serializer.read(reader);
    state.secondary = (Picture2)Picture2.serializer.read(reader);
    state.primaryCount = reader.readInt();
    state.secondaryCount = reader.readInt();
    if (version >= 2) {
      state.reserve = (Picture2)Picture2.serializer.read(reader);
    } else {
      // Version 1 data has no reserve, so it stays null, which retain, release and release2
      // accept.
      state.reserve = null;
    }
    return state;
  }

  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return readState(reader, version);
  }

  @Override
  protected void writeBody(OpWriter writer, Object value) throws IoException {
    writeState(writer, (CombatState)value);
  }
}
