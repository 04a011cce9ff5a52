/*
 * Writes and reads AwardEntry records as a fixed sequence of fields. Each object field goes
 * through its own type's serializer, and the timestamp is written as a raw long. The writeBody and
 * readBody overrides cast the object and forward to writeEntry and readEntry. Those two methods
 * must keep the same field order, or every field after a mismatch is read from the wrong bytes.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

class AwardEntrySerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }
  
  // *** write ***

  protected void writeEntry(final OpWriter out, AwardEntry entry) throws IoException {
    AwardList.serializer.write(out, entry.set);
    UserId.serializer.write(out, entry.user);
    AchievementId.SERIALIZER.write(out, entry.award);
    out.writeLong(entry.timestamp);
    CalendarTime.serializer.write(out, entry.name);
    CalendarTime.serializer.write(out, entry.description);
  }

  // *** read ***
  
  protected AwardEntry readEntry(final OpReader in, int version) throws IoException {
    // The list is read first because the entry's constructor needs it. The remaining fields follow
    // in the order writeEntry used.
    AwardEntry entry = new AwardEntry((AwardList)AwardList.serializer.read(in));
    entry.user = (UserId)UserId.serializer.read(in);
    entry.award = (AchievementId)AchievementId.SERIALIZER.read(in);
    entry.timestamp = in.readLong();
    entry.name = (CalendarTime)CalendarTime.serializer.read(in);
    entry.description = (CalendarTime)CalendarTime.serializer.read(in);
    return entry;
  }

  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readEntry(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object obj) throws IoException {
    writeEntry(out, (AwardEntry)obj);
  }
  
}
