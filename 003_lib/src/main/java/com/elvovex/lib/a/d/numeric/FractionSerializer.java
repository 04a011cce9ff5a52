/*
 * Serializes a Fraction as two longs, numerator then denominator, and rebuilds it in the same
 * order by assigning the package-private fields directly.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class FractionSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeValue(OpWriter out, Fraction o) {
    out.writeLong(o.numerator);
    out.writeLong(o.denominator);
  }

  protected Fraction readValue(OpReader in, int v) throws IoException {
    // Fields are set without reduce() or any check, so a stored 2/4 or a zero denominator comes
    // back exactly as written.
    Fraction object = new Fraction();
    object.numerator = in.readLong();
    object.denominator = in.readLong();
    return object;
  }

  @Override
  protected Object readBody(OpReader in, int v) throws IoException {
    return readValue(in, v);
  }

  @Override
  protected void writeBody(OpWriter out, Object o) {
    writeValue(out, (Fraction) o);
  }

}
