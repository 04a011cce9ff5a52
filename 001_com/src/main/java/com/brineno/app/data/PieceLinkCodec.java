package com.brineno.app.data;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.Input;
import com.elvovex.lib.core.io.stream.Output;
import com.elvovex.lib.core.media.Picture;
import com.elvovex.lib.boot.error.IoException;

/**
 * Codec for Slot; only the tile picture is stored, so any other Slot state is not written and
 * comes back at its default on read.
 */
final class PieceLinkCodec extends AbstractCodec {
  
  @Override
  protected int getBits() {
    return 1;
  }

  protected void writeLink(Output os, Slot link) throws IoException {
    // Written as nullable, so a Slot with no tile survives the round trip.
    Picture.serializer.writeNullable(os, link.tile);
  }

  protected Slot readLink(Input is, int version) {
    Slot link = new Slot();
    link.tile = (Picture)Picture.serializer.readValue(is);
    return link;
  }

  @Override
  protected Object readData(Input is, int version) {
    return readLink(is, version);
  }

  @Override
  protected void writeData(Output os, Object obj) throws IoException {
    writeLink(os, (Slot)obj);
  }

}
