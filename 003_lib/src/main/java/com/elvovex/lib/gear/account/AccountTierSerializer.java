/*
 * Writes an AccountTier as its single symbol character and reads it back by looking that character
 * up, reporting itself under tag 1.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class AccountTierSerializer extends AbstractSerializer { 

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeValue(OpWriter g, AccountTier tier) {
    g.writeChar(tier.symbol);
  }
  
  protected AccountTier readValue(OpReader c, int l) throws IoException {
    // An unrecognized character comes back as null rather than raising an error.
    return AccountTier.fromCode(c.readChar()); 
  }

  @Override
  protected Object readBody(OpReader c, int l) throws IoException {
    return readValue(c, l);
  }

  @Override
  protected void writeBody(OpWriter g, Object o) {
    writeValue(g, (AccountTier)o);
  }
  
}
