/*
 * Serializes PageEntry objects under tag 1 as header, body, meta and label, in that order. Reading
 * is positional. writeEntry and readEntry must keep the same order, or each field is decoded by
 * the wrong serializer.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.loader.AbstractWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

class PageEntrySerializer extends AbstractWriter {

  @Override
  protected int getTag() {
    return 1;
  }
  
  protected void writeEntry(OpWriter writer, PageEntry value) throws IoException {
    UserId.serializer.write(writer, value.header);
    UserType.serializer.write(writer, value.body);
    Level.SERIALIZER.write(writer, value.meta);
    writer.writeString(value.label);
  }
  
  protected void readEntry(OpReader reader, PageEntry result, int version) throws IoException {
    result.header = (UserId)UserId.serializer.read(reader);
    result.body = (UserType)UserType.serializer.read(reader);
    result.meta = (Level)Level.SERIALIZER.read(reader);
    result.label = reader.readString();
  }

  @Override
  protected void writeBodyWithTag(OpReader reader, Object result, int version) throws IoException {
    // Despite its name, this override is the read path. It fills an already created entry from the
    // reader and passes version through to readEntry.
    readEntry(reader, (PageEntry)result, version);
  }

  @Override
  protected void writeBody(OpWriter writer, Object data) throws IoException {
    writeEntry(writer, (PageEntry)data);
  }

}
