/*
 * Writes a ByteRange as two longs, start then end, and reads them back in the same order through
 * the package-private constructor. getTag returns 1, and writeBody and readBody only cast and
 * forward; readRange does not look at the version it is passed.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Serializer for {@link ByteRange}.
 */
class ByteRangeSerializer extends AbstractSerializer {

  @Override
  protected int getTag() { return 1; }
  
  @Override
  protected void writeBody(OpWriter opWriter, Object object) {
    this.writeRange(opWriter, (ByteRange)object);
  }

  @Override
  protected Object readBody(OpReader opReader, int version) throws IoException {
    return this.readRange(opReader, version);
  }

  // METHODS //
  
  protected void writeRange(OpWriter opWriter, ByteRange range) {
    opWriter.writeLong(range.start);
    opWriter.writeLong(range.end);
  }

  protected ByteRange readRange(OpReader opReader, int version) throws IoException {
    return new ByteRange(opReader.readLong(), opReader.readLong());
  }

}
