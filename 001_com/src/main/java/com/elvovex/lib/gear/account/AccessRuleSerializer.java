/*
 * Converts an AccessRule to and from a stream field by field. writeValue emits the owning account,
 * the enabled flag, host, pattern, comment and the three dates, and readValue pulls them back in
 * the same order. readBody and writeBody are the untyped entry points that cast and delegate.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializer for access rules.
 */
final class AccessRuleSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeValue(OpWriter out, AccessRule value) throws IoException {
    AccountOwner.serializer.write(out, value.target);
    out.writeBoolean(value.enabled);
    out.writeString(value.host);
    out.writeString(value.pattern);
    out.writeString(value.comment);
    CalendarTime.serializer.write(out, value.startDate);
    CalendarTime.serializer.write(out, value.endDate);
    CalendarTime.serializer.write(out, value.lastUsed);
  }

  /**
   * The version argument is ignored, so every stream is read with this one layout. The rule is
   * built with the plain constructor rather than AccessRule.create, so no defaults are applied and
   * every field comes from the stream.
   */
  protected AccessRule readValue(OpReader in, int version) throws IoException {
    AccessRule value = new AccessRule((AccountOwner)AccountOwner.serializer.read(in));
    value.enabled = in.readBoolean();
    value.host = in.readString();
    value.pattern = in.readString();
    value.comment = in.readString();
    value.startDate = (CalendarTime)CalendarTime.serializer.read(in);
    value.endDate = (CalendarTime)CalendarTime.serializer.read(in);
    value.lastUsed = (CalendarTime)CalendarTime.serializer.read(in);
    return value;
  }

  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readValue(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object data) throws IoException {
    writeValue(out, (AccessRule)data);
  }
}
