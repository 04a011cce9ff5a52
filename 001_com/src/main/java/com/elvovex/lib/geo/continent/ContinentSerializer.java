package com.elvovex.lib.geo.continent;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.ValueReader;
import com.elvovex.lib.core.io.stream.ValueWriter;

/**
 * Continents are stored as their code string and looked up again by code when read.
 */
final class ContinentSerializer extends AbstractCodec<Continent> {

  @Override
  protected int getBits() {
    return 1;
  }
  
  @Override
  protected void write(ValueWriter writer, Continent continent) {
    // The continent must be non-null, since its code is dereferenced.
    writer.writeString(continent.getCode());
  }
  
  @Override
  protected Continent read(ValueReader reader, int protocol) {
    String code = reader.readString();
    // An unknown code reads back as null, not an error.
    return Continent.forCode(code);
  }
  
}
