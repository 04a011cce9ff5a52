/*
 * Writes PlayerAttributes as an entry count followed by key and value pairs in the map's index
 * order, and rebuilds them by reading the same fields in the same order. AbstractSerializer
 * reaches both directions through readBody and writeBody.
 */
package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.account.UserId;

class PlayerAttributesSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  /**
   * Expects attributes to be non-null. Each key goes through UserId.serializer and each value is
   * written as a plain string.
   */
  protected void writeAttributes(OpWriter out, PlayerAttributes value) throws IoException {
    // attributes
    out.writeInt(value.attributes.size());
    for (int i = 0; i < value.attributes.size(); i++) {
      UserId key = (UserId)value.attributes.keyAt(i);
      UserId.serializer.write(out, key);
      
      String att = (String)value.attributes.get(key);
      out.writeString(att);
    }
  }

  /**
   * Must mirror writeAttributes field for field. The version argument is not consulted, so every
   * stored version decodes the same way.
   */
  protected PlayerAttributes readAttributes(OpReader in, int version) throws IoException {
    PlayerAttributes value = new PlayerAttributes();
    
    // attributes
    int size = in.readInt();
    value.attributes = new OrderedMap(size);
    for (int i = 0; i < size; i++) {
      UserId key = (UserId)UserId.serializer.read(in);
      String att = in.readString();
      value.attributes.put(key, att);
    }

    return value;
  }

  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readAttributes(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object obj) throws IoException {
    writeAttributes(out, (PlayerAttributes)obj);
  }

}
