/*
 * Serializes Amount values as a one-byte type code followed by a payload: a raw long for
 * ZeroAmount (0x0) and FixedAmount (0x10), or, for Quantity (0x11), whatever Quantity.serializer3
 * writes. readBody and writeBody are the hooks AbstractSerializer calls, and they cast and forward
 * to readValue and writeValue, which must agree on every type byte.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class AmountSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeValue(OpWriter out, Amount o) throws IoException {
    // can handle zero, fixed and quantity
    if (o instanceof ZeroAmount) {
      out.writeByte2((byte) 0x0); // ZeroAmount
      out.writeLong(o.getRaw());
    } else if (o instanceof FixedAmount) {
      out.writeByte2((byte) 0x10); // FixedAmount
      out.writeLong(o.getRaw());
    } else if (o instanceof Quantity) {
      out.writeByte2((byte) 0x11); // Quantity
      Quantity.serializer3.write(out, (Quantity)o);
    } else {
      throw new RuntimeBootException("Serialization not supported for " + o);
    }
  }

  /**
   * The version argument v is not consulted, so the type byte alone picks the branch.
   */
  protected Amount readValue(OpReader in, int v) throws IoException {
    byte type = in.readByte2();
    switch (type) {
      case 0x0: // ZeroAmount
        return new ZeroAmount(in.readLong());
      case 0x10: // FixedAmount
        return new FixedAmount(in.readLong());
      case 0x11: // Quantity
        return (Amount) Quantity.serializer3.read(in);
      default: throw new RuntimeBootException("Serialization not supported for type: " + type);
    }
  }

  @Override
  protected Object readBody(OpReader in, int v) throws IoException {
    return readValue(in, v);
  }

  @Override
  protected void writeBody(OpWriter out, Object o) throws IoException {
    writeValue(out, (Amount) o);
  }

}
