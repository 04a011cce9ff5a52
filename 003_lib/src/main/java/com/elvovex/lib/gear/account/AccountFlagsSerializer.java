/*
 * Stores an AccountFlags as its bit byte followed by its time stamp. It rebuilds the object
 * through the two-argument constructor, which keeps the stored time instead of creating a new one
 * as addFlag would. The version is ignored.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class AccountFlagsSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void write(OpWriter output, AccountFlags type) throws IoException {
    output.writeByte2(type.bits);
    CalendarTime.serializer.write(output, type.data);
  }

  protected AccountFlags read(OpReader input, int version) throws IoException {
    return new AccountFlags(input.readByte2(), (CalendarTime)CalendarTime.serializer.read(input));
  }

  @Override
  protected Object readBody(OpReader input, int version) throws IoException {
    return read(input, version);
  }

  @Override
  protected void writeBody(OpWriter output, Object object) throws IoException {
    write(output, (AccountFlags)object);
  }

}
