/*
 * Encodes a UserPair as its two UserIds, first then second, through UserId.serializer, and
 * rebuilds the pair from them on read, under tag 1.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class UserPairSerializer extends AbstractSerializer { 

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeValue(OpWriter g, UserPair pair) throws IoException {
    UserId.serializer.write(g, ((ComparablePair)pair.getValue()).getFirst());
    UserId.serializer.write(g, ((ComparablePair)pair.getValue()).getSecond());
  }
  
  protected UserPair readValue(OpReader c, int l) throws IoException {
    // Left-to-right argument evaluation makes the first id read become the first element again, so
    // the written order is kept.
    return new UserPair((UserId)UserId.serializer.read(c), (UserId)UserId.serializer.read(c)); 
  }

  @Override
  protected Object readBody(OpReader c, int l) throws IoException {
    return readValue(c, l);
  }

  @Override
  protected void writeBody(OpWriter g, Object o) throws IoException {
    writeValue(g, (UserPair)o);
  }
  
}
