/*
 * Serializes a Quantity as a type byte plus payload. Whole is the only subtype handled: it is
 * written as 0x6 and then its raw long, scaled by 10^6, so 1.5 travels as 1500000.
 * AmountSerializer reaches this class for its 0x11 case.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class QuantitySerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeValue(OpWriter out, Quantity o) {
    // can handle whole only
    if (o instanceof Whole) {
      out.writeByte2((byte) 0x6); // Whole
      out.writeLong(o.getRaw());
    } else {
      throw new RuntimeBootException("Serialization not supported for " + o);
    }
  }

  /**
   * Any byte other than 0x6 throws, so a new subtype needs a matching case both here and in
   * writeValue.
   */
  protected Quantity readValue(OpReader in, int v) throws IoException {
    byte type = in.readByte2();
    switch (type) {
      case 0x6: // Whole
        return new Whole(in.readLong());
      default: throw new RuntimeBootException("Serialization not supported for type: " + type);
    }
  }

  @Override
  protected Object readBody(OpReader in, int v) throws IoException {
    return readValue(in, v);
  }

  @Override
  protected void writeBody(OpWriter out, Object o) {
    writeValue(out, (Quantity) o);
  }

}
