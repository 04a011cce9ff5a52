package com.elvovex.lib.ids;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.common.stream.Input;
import com.elvovex.lib.core.common.stream.Output;

final class IdGeneratorSerializer extends AbstractCodec<IdGenerator> {

  @Override
  protected int getBits() {
    return 1;
  }

  @Override
  protected void write(Output writer, IdGenerator object) {
    // Stores only the counter, so a restored generator continues exactly where it stopped.
    writer.writeInt(object.counter);
  }

  @Override
  protected IdGenerator read(Input reader, int version) {
    IdGenerator result = new IdGenerator();
    // Sets the raw counter with no range check, bypassing create()'s starting value of 1.
    result.counter = reader.readInt();
    return result;
  }

}
