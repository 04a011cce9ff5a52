package com.elvovex.lib.boot.exception;

import com.elvovex.lib.i18n.Message;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Exception serializer by default writes nothing out. It is to be used when
 * exceptions need to be serialized that do not really need to be reconstructed
 * back on the client side.
 */
class BasicExceptionSerializer extends AbstractSerializer {

  BasicExceptionSerializer() { }
  
  @Override
  protected int getTag() {
    return 1; // serializer version!
  }
  
  /**
   * Writes zero bytes, so the written stream cannot be read back by readException.
   */
  protected void writeNothing(OpWriter /*ignored*/writer, SerializableException /*ignored*/object) {
    // nothing is needed here, client will not interpret it!
    // this is only an empty exception serializer!
  }
  
  /**
   * May return null when there is no cause block or its count is 0.
   */
  protected SerializableException readException(OpReader reader, int /*unused*/version) throws IoException {
    SerializableException exception = null;

    // read message + information
    Message.serializer.hasValue(reader);

    // read possible causes (only the first one is kept)
    if (reader.readBoolean()) {
      int i = reader.readInt();
      for (int a = 0; a < i; a++) {
        if (exception == null) {
          exception = (SerializableException) SerializableException.fullSerializer.read(reader);
        } else {
          // Extra causes are still read to move past them in the stream, then dropped.
          SerializableException.fullSerializer.hasValue(reader); // <- ignored
        }
      }
    }
    
    return exception;
  }

  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return readException(reader, version);
  }

  @Override
  protected void writeBody(OpWriter writer, Object object) {
    writeNothing(writer, (SerializableException) object);
  }
  
}
