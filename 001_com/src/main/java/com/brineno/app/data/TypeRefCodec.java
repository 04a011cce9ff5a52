package com.brineno.app.data;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.Input;
import com.elvovex.lib.core.io.stream.Output;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.boot.error.IoException;

/**
 * Codec for TypeRef; read order must match write order: nullable key first, then label.
 */
final class TypeRefCodec extends AbstractCodec {
  
  @Override
  protected int getBits() {
    return 1;
  }

  protected void writeTypeRef(Output os, TypeRef type) throws IoException {
    Octet.serializer.writeNullable(os, type.type);
    os.writeString(type.label);
  }

  protected TypeRef readTypeRef(Input is, int version) {
    // Fields are assigned directly, bypassing setType, so reading never trips the set-once check.
    TypeRef type = new TypeRef();
    type.type = (Octet)Octet.serializer.readValue(is);
    type.label = is.readString();
    return type;
  }

  @Override
  protected Object readData(Input is, int version) {
    return readTypeRef(is, version);
  }

  @Override
  protected void writeData(Output os, Object obj) throws IoException {
    writeTypeRef(os, (TypeRef)obj);
  }

}
