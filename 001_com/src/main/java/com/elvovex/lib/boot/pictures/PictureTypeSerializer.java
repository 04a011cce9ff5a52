/*
 * Writes a PictureType under tag 1 as the single value returned by its getCode. Reading passes the
 * value from input.read to PictureType.fromCode.
 */
package com.elvovex.lib.boot.pictures;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializer for a picture type.
 *
 */
final class PictureTypeSerializer extends AbstractSerializer {
  
  @Override
  protected int getTag() {
    return 1;
  }
  
  protected void writePictureType(OpWriter output, PictureType value) {
    output.write(value.getCode());
  }
  
  /**
   * The version argument is not consulted, so every version reads the same one-value layout.
   */
  protected PictureType readPictureType(OpReader input, int version) throws IoException {
    return PictureType.fromCode(input.read());
  }
  
  @Override
  protected Object readBody(OpReader input, int version) throws IoException {
    return readPictureType(input, version);
  }

  @Override
  protected void writeBody(OpWriter output, Object value) {
    // A value that is not a PictureType fails this cast with a ClassCastException.
    writePictureType(output, (PictureType) value);
  }  
}
