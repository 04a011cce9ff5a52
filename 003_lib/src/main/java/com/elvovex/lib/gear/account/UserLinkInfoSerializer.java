/*
 * Writes a UserLinkInfo as its UserLink followed by the first and second CalendarTime, each
 * through its own type's serializer, and reads them back in that same order under tag 1.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;

class UserLinkInfoSerializer extends AbstractSerializer { 

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeValue(OpWriter g, UserLinkInfo info) throws IoException {
    UserLink.serializer.write(g, info.pair);
    CalendarTime.serializer.write(g, info.first);
    CalendarTime.serializer.write(g, info.second);
  }
  
  protected UserLinkInfo readValue(OpReader c, int l) throws IoException {
    // The link must be read first because the constructor needs it; the two times are then
    // assigned to the fields in the order they were written.
    UserLinkInfo info = new UserLinkInfo((UserLink)UserLink.serializer.read(c));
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
    writeValue(g, (UserLinkInfo)o);
  }
  
}
