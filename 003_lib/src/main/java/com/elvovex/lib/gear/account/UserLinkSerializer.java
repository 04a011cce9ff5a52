/*
 * Encodes a UserLink as the two UserIds in its ComparablePair value, first then second, through
 * UserId.serializer, and rebuilds the link from them on read, under tag 1.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class UserLinkSerializer extends AbstractSerializer { 

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeValue(OpWriter g, UserLink link) throws IoException {
    UserId.serializer.write(g, ((ComparablePair)link.getValue()).getFirst());
    UserId.serializer.write(g, ((ComparablePair)link.getValue()).getSecond());
  }
  
  protected UserLink readValue(OpReader c, int l) throws IoException {
    // Arguments are evaluated left to right, so the first id read is passed as first, matching the
    // write order; swapping them would reverse the pair.
    return new UserLink((UserId)UserId.serializer.read(c), (UserId)UserId.serializer.read(c)); 
  }

  @Override
  protected Object readBody(OpReader c, int l) throws IoException {
    return readValue(c, l);
  }

  @Override
  protected void writeBody(OpWriter g, Object o) throws IoException {
    writeValue(g, (UserLink)o);
  }
  
}
