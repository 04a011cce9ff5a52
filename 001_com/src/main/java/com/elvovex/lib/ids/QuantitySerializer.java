/*
 * Hands a Quantity's wrapped value to TimeUid.serializer, writing it with writeNullable. On
 * reading, it takes the result of readValue, casts it to TimeUid and wraps it in a new Quantity.
 */
package com.elvovex.lib.ids;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.common.stream.Input;
import com.elvovex.lib.core.common.stream.Output;
import com.elvovex.lib.boot.error.IoException;

final class QuantitySerializer extends AbstractCodec<Quantity> {

  @Override
  protected int getBits() {
    return 1;
  }

  @Override
  protected void write(Output writer, Quantity object) throws IoException {
    TimeUid.serializer.writeNullable(writer, object.getValue());
  }

  @Override
  protected Quantity read(Input reader, int version) {
    return new Quantity((TimeUid)TimeUid.serializer.readValue(reader));
  }

}
