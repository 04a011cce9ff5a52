/*
 * Serializes a Slot by writing only its tile through Picture2.serializer, and reads it back into a
 * new Slot.
 */
package com.brineno.app.data;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.exception.IoException;

final class PieceLinkCodec extends AbstractSerializer {
  
  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeLink(OpWriter os, Slot link) throws IoException {
    Picture2.serializer.write(os, link.tile);
  }

  /**
   * The version argument is not consulted, so every stored format is read the same way.
   */
  protected Slot readLink(OpReader is, int version) throws IoException {
    Slot link = new Slot();
    link.tile = (Picture2)Picture2.serializer.read(is);
    return link;
  }

  @Override
  protected Object readBody(OpReader is, int version) throws IoException {
    return readLink(is, version);
  }

  @Override
  protected void writeBody(OpWriter os, Object obj) throws IoException {
    writeLink(os, (Slot)obj);
  }

}
