/*
 * Serializes a Permille as the single int from rawValue and reads it back through the Permille int
 * constructor, so the read and write sides must stay symmetric; the version argument is ignored.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class CoreSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeValue(OpWriter out, Permille o) {
    out.writeInt(o.rawValue());
  }

  protected Permille readValue(OpReader in, int v) throws IoException {
    return new Permille(in.readInt());
  }

  @Override
  protected Object readBody(OpReader in, int v) throws IoException {
    return readValue(in, v);
  }

  @Override
  protected void writeBody(OpWriter out, Object o) {
    writeValue(out, (Permille) o);
  }

}
