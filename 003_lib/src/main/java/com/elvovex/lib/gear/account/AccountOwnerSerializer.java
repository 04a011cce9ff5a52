/*
 * Stores an AccountOwner as nothing but its Suid value, taken from the node's getValue. It
 * rebuilds the owner by passing the read Suid to the constructor. The version is not checked, so
 * every version reads the same single field.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class AccountOwnerSerializer extends AbstractSerializer {
  
  @Override
  protected int getTag() {
    return 1;
  }
  
  protected void write(OpWriter output, AccountOwner type) throws IoException {
    Suid.serializer.write(output, (Suid)type.getValue());
  }
  
  protected AccountOwner read(OpReader input, int version) throws IoException {
    return new AccountOwner((Suid)Suid.serializer.read(input));
  }
  
  @Override
  protected Object readBody(OpReader input, int version) throws IoException {
    return read(input, version);
  }
  
  @Override
  protected void writeBody(OpWriter output, Object object) throws IoException {
    write(output, (AccountOwner)object);
  }
  
}
