package com.elvovex.lib.boot.pictures;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.Input;
import com.elvovex.lib.base.io.stream.Output;

/**
 * Serializer for a picture type.
 *
 */
final class PictureTypeSerializer extends AbstractCodec {
  
  @Override
  protected int getBits() {
    // One-bit field width reported to the codec base class.
    return 1;
  }
  
  protected void writePictureType(Output output, PictureType value) {
    // Writes only the type's code, so readPictureType must map the same codes back through
    // fromCode.
    output.write(value.getCode());
  }
  
  protected PictureType readPictureType(Input input, int version) {
    // The version argument is ignored; every version uses the same code layout.
    return PictureType.fromCode(input.read());
  }
  
  @Override
  protected Object readData(Input input, int version) {
    return readPictureType(input, version);
  }

  @Override
  protected void writeData(Output output, Object value) {
    writePictureType(output, (PictureType) value);
  }  
}
