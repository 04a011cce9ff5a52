package com.elvovex.lib.ids;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.common.stream.Input;
import com.elvovex.lib.core.common.stream.Output;

final class Id24Serializer extends AbstractCodec<Id24> {

  @Override
  protected int getBits() {
    return 1;
  }

  @Override
  protected void write(Output writer, Id24 object) {
    // Writes the raw int with no null marker, so object must not be null.
    writer.writeInt(object.value);
  }

  @Override
  protected Id24 read(Input reader, int version) {
    // Uses valueOf, not of, so a stored 0 or 16777215 round-trips unchanged and out-of-range input
    // throws.
    return Id24.valueOf(reader.readInt());
  }

}
