/*
 * Writes a TypeRef as its ByteValue key followed by its label string, then reads both back in the
 * same order into a new TypeRef. The fields are set directly on read, which bypasses the
 * write-once check in setType.
 */
package com.brineno.app.data;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

final class TypeRefCodec extends AbstractSerializer {
  
  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeTypeRef(OpWriter os, TypeRef type) throws IoException {
    ByteValue.SERIALIZER.write(os, type.type);
    os.writeString(type.label);
  }

  protected TypeRef readTypeRef(OpReader is, int version) throws IoException {
    TypeRef type = new TypeRef();
    // The read order must match writeTypeRef: the key first, then the label.
    type.type = (ByteValue)ByteValue.SERIALIZER.read(is);
    type.label = is.readString();
    return type;
  }

  @Override
  protected Object readBody(OpReader is, int version) throws IoException {
    return readTypeRef(is, version);
  }

  @Override
  protected void writeBody(OpWriter os, Object obj) throws IoException {
    writeTypeRef(os, (TypeRef)obj);
  }

}
