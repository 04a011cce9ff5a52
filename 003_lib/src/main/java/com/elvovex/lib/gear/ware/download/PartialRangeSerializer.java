/*
 * Stores a PartialRange as two longs, start then end, and rebuilds it through the empty
 * constructor by setting both fields in that order. A start or end of -1, meaning unset, travels
 * as an ordinary long, and the version argument is not consulted.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Serializer for {@link PartialRange}.
 */
class PartialRangeSerializer extends AbstractSerializer {

  @Override
  protected int getTag() { return 1; }
  
  @Override
  protected void writeBody(OpWriter opWriter, Object object) {
    this.writeOffset(opWriter, (PartialRange)object);
  }

  @Override
  protected Object readBody(OpReader opReader, int version) throws IoException {
    return this.readOffset(opReader, version);
  }

  // METHODS //
  
  protected void writeOffset(OpWriter opWriter, PartialRange offset) {
    opWriter.writeLong(offset.start);
    opWriter.writeLong(offset.end);
  }

  protected PartialRange readOffset(OpReader opReader, int version) throws IoException {
    PartialRange offset = new PartialRange();
    offset.start = opReader.readLong();
    offset.end = opReader.readLong();
    return offset;
  }

}
