/*
 * Writes a Whole as its bare raw long and reads it back into a new Whole. There is no type byte,
 * so QuantitySerializer, which expects 0x6 first, cannot read this stream.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class WholeSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeValue(OpWriter out, Whole o) {
    out.writeLong(o.getRaw());
  }

  protected Whole readValue(OpReader in, int v) throws IoException {
    return new Whole(in.readLong());
  }

  @Override
  protected Object readBody(OpReader in, int v) throws IoException {
    return readValue(in, v);
  }

  @Override
  protected void writeBody(OpWriter out, Object o) {
    writeValue(out, (Whole) o);
  }

}
