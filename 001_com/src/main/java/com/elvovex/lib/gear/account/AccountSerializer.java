/*
 * Writes an Account as a fixed sequence of its persistent fields, each through the serializer or
 * converter for its type, and reads them back in exactly that sequence into a new Account. The
 * version argument is not consulted, so adding or reordering a field changes the layout for every
 * stored account.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.profile.model.Gender;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializer for accounts.
 */
final class AccountSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeValue(OpWriter out, Account value) throws IoException {
    // write data
    UserId.serializer.write(out, value.user);
    AccountMode.serializer.write(out, value.status);
    AccountTier.serializer.write(out, value.visibility);
    AccountFlags.serializer.write(out, value.kind);
    // Name and alias are written with the plain string writer, not through a serializer.
    out.writeString(value.name);
    out.writeString(value.alias);
    ProxyPict.TYPE.write(out, value.group);
    // The four CalendarTime fields are written in the order primary, secondary, default, region,
    // and readValue mirrors that order. Because they share a type, swapping two here without the
    // same swap in readValue would silently exchange their values.
    CalendarTime.serializer.write(out, value.primaryLocation);
    CalendarTime.serializer.write(out, value.secondaryLocation);
    CalendarTime.serializer.write(out, value.defaultLocation);
    CalendarTime.serializer.write(out, value.region);
    Gender.CONVERTER.write(out, value.icon);
    Country.serializer.write(out, value.home);
  }

  /**
   * The cachedAlias and cachedLocale fields are not part of the stream. A read account therefore
   * starts with an empty cache and translates its alias on the first getLocalizedAlias call.
   */
  protected Account readValue(OpReader in, int version) throws IoException {
    // we read what we wrote
    Account result = new Account((UserId)UserId.serializer.read(in));
    result.status = (AccountMode)AccountMode.serializer.read(in);
    result.visibility = (AccountTier)AccountTier.serializer.read(in);
    result.kind = (AccountFlags)AccountFlags.serializer.read(in);
    result.name = in.readString();
    result.alias = in.readString();
    result.group = (ProxyPict)ProxyPict.TYPE.read(in);
    result.primaryLocation = (CalendarTime)CalendarTime.serializer.read(in);
    result.secondaryLocation = (CalendarTime)CalendarTime.serializer.read(in);
    result.defaultLocation = (CalendarTime)CalendarTime.serializer.read(in);
    result.region = (CalendarTime)CalendarTime.serializer.read(in);
    result.icon = (Gender)Gender.CONVERTER.read(in);
    result.home = (Country)Country.serializer.read(in);

    return result;
  }

  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readValue(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object data) throws IoException {
    writeValue(out, (Account)data);
  }
}
