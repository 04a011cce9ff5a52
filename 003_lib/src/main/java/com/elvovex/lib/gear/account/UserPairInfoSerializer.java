/*
 * Writes a UserPairInfo as its UserPair, then the label string, then the first and second
 * CalendarTime, and reads them back in exactly that order under tag 1.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;

class UserPairInfoSerializer extends AbstractSerializer { 

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeValue(OpWriter g, UserPairInfo info) throws IoException {
    UserPair.serializer.write(g, info.pair);
    // The label sits between the pair and the times, so any change to this order must be matched
    // in readValue, or every later field is misread.
    g.writeString(info.label);
    CalendarTime.serializer.write(g, info.first);
    CalendarTime.serializer.write(g, info.second);
  }
  
  protected UserPairInfo readValue(OpReader c, int l) throws IoException {
    UserPairInfo info = new UserPairInfo((UserPair)UserPair.serializer.read(c));
    info.label = c.readString();
    info.first = (CalendarTime)CalendarTime.serializer.read(c); 
    info.second = (CalendarTime)CalendarTime.serializer.read(c);
    return info;
  }

  @Override
  protected Object readBody(OpReader c, int l) throws IoException {
    return readValue(c, l);
  }

  @Override
  protected void writeBody(OpWriter g, Object o) throws IoException {
    writeValue(g, (UserPairInfo)o);
  }
  
}
