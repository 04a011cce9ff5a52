package com.elvovex.lib.ids;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.common.stream.Input;
import com.elvovex.lib.core.common.stream.Output;

final class TierSerializer extends AbstractCodec<Tier> {

  @Override
  protected int getBits() {
    return 1;
  }

  @Override
  protected void write(Output writer, Tier object) {
    // Writes the raw int with no null marker, so object must not be null.
    writer.writeInt(object.value);
  }

  @Override
  protected Tier read(Input reader, int version) {
    int value = reader.readInt();
    // Goes through of() so that decoded values 0 to 10 reuse the cached instances.
    return Tier.of(value);
  }

}
