/*
 * Writes and reads an AccountContact as a fixed sequence: user id, contact, a placeholder slot,
 * the flag bits, a second placeholder slot, then the status properties. read consumes the fields
 * in exactly the order write emits them, so a change to one method must be mirrored in the other.
 * The version argument is not consulted, so every stored version is read the same way.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.contact.Contact;
import com.elvovex.lib.app.info.ProductKey;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.BitArray;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class AccountContactSerializer extends AbstractSerializer {
  
  @Override
  protected int getTag() {
    return 1;
  }
  
  protected void write(OpWriter output, AccountContact account) throws IoException {
    UserId.serializer.write(output, account.profile);
    Contact.SERIALIZER.write(output, account.contact);
    
    // Each placeholder slot is an int 1 followed by a null product key. read reads both and drops
    // them, so the slot must stay here to keep the later fields aligned.
    output.writeInt(1);
    ProductKey.SERIALIZER.write(output, null);
    
    BitArray.serializer.write(output, account.flags);

    output.writeInt(1);
    ProductKey.SERIALIZER.write(output, null);
    
    TypedProperties.CONVERTER.write(output, account.status);
  }
  
  protected AccountContact read(OpReader input, int version) throws IoException {
    AccountContact account = new AccountContact((UserId)UserId.serializer.read(input));
    account.contact = (Contact)Contact.SERIALIZER.read(input);

    input.readInt();
    ProductKey.SERIALIZER.read(input);
    
    account.flags = (BitArray)BitArray.serializer.read(input);
    
    input.readInt();
    ProductKey.SERIALIZER.read(input);
    
    account.status = (TypedProperties)TypedProperties.CONVERTER.read(input);
    
    return account;
  }
  
  protected int sizeOf(AccountContact account) {
    // A fixed estimate of 8000 is returned whatever the contact holds.
    return 8000;
  }
  
  @Override
  protected int sizeOf(Object object) {
    return sizeOf((AccountContact)object);
  }
  
  @Override
  protected Object readBody(OpReader input, int version) throws IoException {
    return read(input, version);
  }
  
  @Override
  protected void writeBody(OpWriter output, Object object) throws IoException {
    write(output, (AccountContact)object);
  }
  
}
