/*
 * Stores an Octet as a full int, so values outside 0 to 255 survive the round trip, and reads it
 * back through Octet.of to reuse cached instances.
 */
package com.elvovex.lib.ids;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.common.stream.Input;
import com.elvovex.lib.core.common.stream.Output;

final class OctetSerializer extends AbstractCodec<Octet> {

  @Override
  protected int getBits() {
    return 1;
  }

  @Override
  protected void write(Output writer, Octet object) {
    writer.writeInt(object.value);
  }

  @Override
  protected Octet read(Input reader, int version) {
    int value = reader.readInt();
    return Octet.of(value);
  }


}
