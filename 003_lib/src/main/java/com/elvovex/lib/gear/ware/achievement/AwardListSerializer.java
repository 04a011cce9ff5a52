/*
 * Serializes an AwardList as its Suid alone. On write it passes the node's value to the Suid
 * serializer; on read it rebuilds a new list from the Suid read back.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class AwardListSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }
  
  // *** write ***

  protected void writeList(final OpWriter out, AwardList list) throws IoException {
    // Assumes the node's value is a Suid or null; any other type throws ClassCastException here.
    Suid.serializer.write(out, (Suid)list.getValue());
  }

  // *** read ***
  
  protected AwardList readList(final OpReader in, int version) throws IoException {
    return new AwardList((Suid)Suid.serializer.read(in));
  }

  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readList(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object obj) throws IoException {
    writeList(out, (AwardList)obj);
  }
  
}
