package com.brineno.app.diplomacy;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.io.DataReader;
import com.elvovex.lib.base.data.io.DataWriter;
import com.elvovex.lib.base.graphics.Picture;
import com.elvovex.lib.boot.error.IoException;

final class CombatStateCodec extends AbstractCodec {

  @Override
  protected int getBits() {
    return 2;
  }

  /**
   * The write order must match readState field for field, with the reserve last.
   */
  protected void writeState(DataWriter writer, CombatState value) throws IoException {
    Picture.SERIALIZER.writeNullable(writer, value.primary);
    Picture.SERIALIZER.writeNullable(writer, value.secondary);
    writer.writeInt(value.primaryCount);
    writer.writeInt(value.secondaryCount);
    writer.writeBits(2);
    Picture.SERIALIZER.writeNullable(writer, value.reserve);
    writer.writeBits(1);
  }

  protected CombatState readState(DataReader reader, int version) {
    CombatState state = new CombatState();
    state.primary = (Picture)Picture.SERIALIZER.readValue(reader);
    state.secondary = (Picture)Picture.SERIALIZER.readValue(reader);
    state.primaryCount = reader.readInt();
    state.secondaryCount = reader.readInt();
    // Data before version 2 has no reserve and reads it as null.
    if (version >= 2) {
      state.reserve = (Picture)Picture.SERIALIZER.readValue(reader);
    } else {
      state.reserve = null;
    }
    return state;
  }

  @Override
  protected Object read(DataReader reader, int version) {
    return readState(reader, version);
  }

  @Override
  protected void write(DataWriter writer, Object value) throws IoException {
    writeState(writer, (CombatState)value);
  }
}
