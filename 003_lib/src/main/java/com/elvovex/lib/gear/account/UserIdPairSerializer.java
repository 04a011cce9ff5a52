/*
 * Encodes a TeamLink as the two UserIds of its ComparablePair value, first then second, each
 * through UserId.serializer, and rebuilds the TeamLink from them on read, under tag 1.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class UserIdPairSerializer extends AbstractSerializer { 

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeValue(OpWriter g, TeamLink l) throws IoException {
    UserId.serializer.write(g, ((ComparablePair)l.getValue()).getFirst());
    UserId.serializer.write(g, ((ComparablePair)l.getValue()).getSecond());
  }
  
  protected TeamLink readValue(OpReader c, int l) throws IoException {
    // Java evaluates arguments left to right, so the first id read becomes the first constructor
    // argument, matching the write order.
    return new TeamLink((UserId)UserId.serializer.read(c), (UserId)UserId.serializer.read(c)); 
  }

  @Override
  protected Object readBody(OpReader c, int l) throws IoException {
    return readValue(c, l);
  }

  @Override
  protected void writeBody(OpWriter g, Object o) throws IoException {
    writeValue(g, (TeamLink)o);
  }
  
}
