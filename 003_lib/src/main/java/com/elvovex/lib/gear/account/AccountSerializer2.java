/*
 * Writes an Account2 field by field in a fixed order, with writeAltValue markers whose numbers
 * match the version from which read expects the fields that follow. read mirrors that order and
 * skips the country and locale fields for data older than version 2. Because both methods walk the
 * same sequence, a new field must be added to both at the same point, with its read guarded by
 * version.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.app.info.ProductKey;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.boot.identity.Identicator;
import com.elvovex.lib.boot.exception.IoException;

class AccountSerializer2 extends AbstractSerializer {
  
  @Override
  protected int getTag() {
    return 2;
  }
  
  protected void write(OpWriter output, Account2 type) throws IoException {
    AccountOwner.serializer.write(output, type.owner);
    UserId.serializer.write(output, type.profile);
    CalendarTime.serializer.write(output, type.info);
    output.writeString(type.title);
    
    output.writeAltValue(2);
    Country.serializer.write(output, type.settings);
    
    output.writeAltValue(1);
    ProductKey.SERIALIZER.write(output, type.details);
    BuildConfig.SERIALIZER.write(output, type.data);
    Identicator.serializer.write(output, type.extras);
    
    output.writeAltValue(2);
    Locale.SERIALIZER.write(output, type.locale);
    
    output.writeAltValue(1);
  }
  
  protected Account2 read(OpReader input, int version) throws IoException {
    Account2 type = new Account2((AccountOwner)AccountOwner.serializer.read(input));
    type.profile = (UserId)UserId.serializer.read(input);
    type.info = (CalendarTime)CalendarTime.serializer.read(input);
    type.title = input.readString();
    
    if (version >= 2) {
      // Country exists only from version 2; older data goes straight on to the product key.
      type.settings = (Country)Country.serializer.read(input);
    } else {
      type.settings = null;
    }
    
    type.details = (ProductKey)ProductKey.SERIALIZER.read(input);
    type.data = (BuildConfig)BuildConfig.SERIALIZER.read(input);
    type.extras = (Identicator)Identicator.serializer.read(input);
    
    if (version >= 2) {
      type.locale = (Locale)Locale.SERIALIZER.read(input);
    } else {
      // Old records get Locale.ROOT rather than the null that create(false) sets.
      type.locale = Locale.ROOT;
    }
    
    return type;
  }
  
  @Override
  protected Object readBody(OpReader input, int version) throws IoException {
    return read(input, version);
  }
  
  @Override
  protected void writeBody(OpWriter output, Object object) throws IoException {
    write(output, (Account2)object);
  }
  
}
