/*
 * Writes a ByteValue as one raw byte and reads it back through ByteValue.of(byte), whose masking
 * maps the signed byte to the shared cached instance.
 */
package com.elvovex.lib.ids;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.common.stream.Input;
import com.elvovex.lib.core.common.stream.Output;

final class ByteValueSerializer extends AbstractCodec<ByteValue> {

  @Override
  protected int getBits() {
    return 1;
  }

  @Override
  protected void write(Output writer, ByteValue object) {
    writer.writeByte(object.value);
  }

  @Override
  protected ByteValue read(Input reader, int version) {
    return ByteValue.of(reader.readByte());
  }

}
