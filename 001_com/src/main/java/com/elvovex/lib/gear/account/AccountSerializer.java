package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.codec.stream.ValueReader;
import com.elvovex.lib.base.codec.stream.ValueWriter;
import com.elvovex.lib.base.info.time.Location;
import com.elvovex.lib.geo.continent.Country;
import com.elvovex.lib.base.info.user.look.Icon;
import com.elvovex.lib.base.picture.PictureGroup;
import com.elvovex.lib.boot.error.IoException;

/**
 * Serializer for accounts.
 */
final class AccountSerializer extends AbstractCodec {

  @Override
  protected int getBits() {
    return 1;
  }

  protected void writeValue(ValueWriter out, Account value) throws IoException {
    // write data
    GearConfig.serializer.writeNullable(out, value.user);
    // The field order here must match readValue exactly; there is no tag per field.
    AccountMode.SERIALIZER.writeNullable(out, value.status);
    Visibility.serializer.writeNullable(out, value.visibility);
    AccountFlagSet.SERIALIZER.writeNullable(out, value.kind);
    // Name and alias are written with the plain string writer, not writeNullable.
    out.writeString(value.name);
    out.writeString(value.alias);
    PictureGroup.serializer.writeNullable(out, value.group);
    Location.serializer.writeNullable(out, value.primaryLocation);
    Location.serializer.writeNullable(out, value.secondaryLocation);
    Location.serializer.writeNullable(out, value.defaultLocation);
    Location.serializer.writeNullable(out, value.region);
    Icon.serializer.writeNullable(out, value.icon);
    // Home is written last, after the icon, even though it sits before region in the class.
    Country.serializer.writeNullable(out, value.home);
  }

  protected Account readValue(ValueReader in, int version) {
    // we read what we wrote
    Account result = new Account((GearConfig)GearConfig.serializer.readValue(in));
    result.status = (AccountMode)AccountMode.SERIALIZER.readValue(in);
    result.visibility = (Visibility)Visibility.serializer.readValue(in);
    result.kind = (AccountFlagSet)AccountFlagSet.SERIALIZER.readValue(in);
    result.name = in.readString();
    result.alias = in.readString();
    result.group = (PictureGroup)PictureGroup.serializer.readValue(in);
    result.primaryLocation = (Location)Location.serializer.readValue(in);
    result.secondaryLocation = (Location)Location.serializer.readValue(in);
    result.defaultLocation = (Location)Location.serializer.readValue(in);
    result.region = (Location)Location.serializer.readValue(in);
    result.icon = (Icon)Icon.serializer.readValue(in);
    result.home = (Country)Country.serializer.readValue(in);

    return result;
  }

  @Override
  protected Object readData(ValueReader in, int version) {
    return readValue(in, version);
  }

  @Override
  protected void writeData(ValueWriter out, Object data) throws IoException {
    writeValue(out, (Account)data);
  }
}
