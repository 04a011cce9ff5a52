package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.codec.stream.ValueReader;
import com.elvovex.lib.base.codec.stream.ValueWriter;
import com.elvovex.lib.base.info.user.look.Avatar;
import com.elvovex.lib.base.info.user.look.Mood;
import com.elvovex.lib.base.info.user.look.Settings;
import com.elvovex.lib.base.info.user.stats.Stats;
import com.elvovex.lib.base.picture.Picture;
import com.elvovex.lib.boot.error.IoException;

/**
 * Serializer for profiles.
 */
final class ProfileSerializer extends AbstractCodec {

  @Override
  protected int getBits() {
    // Version 2 added the locale field; readValue checks the version against this value.
    return 2;
  }

  protected void writeValue(ValueWriter out, Profile value) throws IoException {
    // write data
    GearConfig.serializer.writeNullable(out, value.user);
    Picture.serializer.writeNullable(out, value.session);
    out.writeString(value.nickname);
    out.writeString(value.realName);

    // These extra ints are written as markers and readValue consumes them, so reading and writing
    // line up byte for byte.
    out.writeInt(2);
    out.writeString(value.locale);

    out.writeInt(1);
    Mood.serializer.writeNullable(out, value.mood);
    Avatar.serializer.writeNullable(out, value.avatar);
    Settings.serializer.writeNullable(out, value.settings);
    Stats.serializer.writeNullable(out, value.stats);
  }

  protected Profile readValue(ValueReader in, int version) {
    // we read what we wrote
    Profile result = new Profile((GearConfig)GearConfig.serializer.readValue(in));
    result.session = (Picture)Picture.serializer.readValue(in);
    result.nickname = in.readString();
    result.realName = in.readString();

    // Data from version 1 has no locale string, so reading it there would shift every later field.
    if (version >= 2) {
      // locale data exists from version 2 on
      in.readInt();
      result.locale = in.readString();
    } else {
      // new locale info does not exist in older versions
      result.locale = null;
    }

    in.readInt();
    result.mood = (Mood)Mood.serializer.readValue(in);
    result.avatar = (Avatar)Avatar.serializer.readValue(in);
    result.settings = (Settings)Settings.serializer.readValue(in);
    result.stats = (Stats)Stats.serializer.readValue(in);

    return result;
  }

  @Override
  protected Object readData(ValueReader in, int version) {
    return readValue(in, version);
  }

  @Override
  protected void writeData(ValueWriter out, Object data) throws IoException {
    writeValue(out, (Profile)data);
  }
}
