/*
 * Persists a continent under tag 1 as its code string and rebuilds it with Continent.forCode, so a
 * code unknown to this build reads back as null.
 */
package com.elvovex.lib.geo.continent;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpWriter;

final class ContinentSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }
  
  protected void write(OpWriter writer, Continent continent) {
    writer.writeString(continent.getCode());
  }
  
  /**
   * The protocol version is ignored; every version reads one string.
   */
  protected Continent read(OpReader reader, int protocol) throws IoException {
    String code = reader.readString();
    return Continent.forCode(code);
  }
  

  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return read(reader, version);
  }

  @Override
  protected void writeBody(OpWriter writer, Object object) {
    write(writer, (Continent)object);
  }

}
