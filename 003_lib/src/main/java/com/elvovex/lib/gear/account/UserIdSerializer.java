/*
 * Encodes a UserId by handing its Suid value to Suid.serializer, and decodes by wrapping the Suid
 * read back in a new UserId, under tag 1.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class UserIdSerializer extends AbstractSerializer { 

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeValue(OpWriter g, UserId user) throws IoException {
    Suid.serializer.write(g, (Suid)user.getValue());
  }
  
  protected UserId readValue(OpReader c, int l) throws IoException {
    // Nothing besides the Suid is stored, so the UserId read back carries only what
    // Suid.serializer restores.
    return new UserId((Suid)Suid.serializer.read(c)); 
  }

  @Override
  protected Object readBody(OpReader c, int l) throws IoException {
    return readValue(c, l);
  }

  @Override
  protected void writeBody(OpWriter g, Object o) throws IoException {
    writeValue(g, (UserId)o);
  }
  
}
