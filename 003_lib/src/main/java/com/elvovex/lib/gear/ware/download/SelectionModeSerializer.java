/*
 * Writes a SelectionMode as its single code character and reads it back through fromCode. getTag
 * returns 1 and the version argument is ignored.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Serializer for {@link SelectionMode}.
 */
class SelectionModeSerializer extends AbstractSerializer {

  @Override
  protected int getTag() { return 1; }
  
  @Override
  protected void writeBody(OpWriter opWriter, Object object) {
    this.writeMode(opWriter, (SelectionMode)object);
  }

  @Override
  protected Object readBody(OpReader opReader, int version) throws IoException {
    return this.readMode(opReader, version);
  }

  // METHODS //
  
  protected void writeMode(OpWriter opWriter, SelectionMode mode) {
    opWriter.writeChar(mode.code);
  }

  protected SelectionMode readMode(OpReader opReader, int version) throws IoException {
    // A character that matches no mode reads back as null rather than failing.
    return SelectionMode.fromCode(opReader.readChar());
  }

}
