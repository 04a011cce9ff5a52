/*
 * Carries a user's profile: picture, nickname, real name, locale string, mood, avatar, settings
 * and stats. Profiles are keyed and compared by their GearConfig user alone. The fields are
 * package-private so ProfileSerializer can fill them directly, and copyFrom copies every field by
 * reference. The picture is exposed through the PictureSource accessors getSession and setSession.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.ids.Key;
import com.elvovex.lib.ids.Keyed;
import com.elvovex.lib.base.info.user.look.Avatar;
import com.elvovex.lib.base.info.user.look.Mood;
import com.elvovex.lib.base.info.user.look.Settings;
import com.elvovex.lib.base.info.user.stats.Stats;
import com.elvovex.lib.base.picture.Picture;
import com.elvovex.lib.base.picture.PictureSource;

/**
 * Profile of a user.
 */
public final class Profile implements Keyed, PictureSource {

  public static final AbstractCodec SERIALIZER = new ProfileSerializer();



  // *** IMPLEMENTATION ***



  GearConfig user;
  Picture session;
  String nickname;
  String realName;

  String locale;
  Mood mood;

  Avatar avatar;
  Settings settings;
  Stats stats;

  public Profile(GearConfig user) {
    this.user = user;
  }

  public GearConfig getUser() {
    return user;
  }

  public GearConfig getUserRef() {
    return getUser();
  }

  /**
   * Creates a shallow copy of another profile.
   */
  public void copyFrom(Profile delegate) {
    this.user = delegate.user;
    this.session = delegate.session;
    this.nickname = delegate.nickname;
    this.realName = delegate.realName;
    this.locale = delegate.locale;
    this.mood = delegate.mood;
    this.avatar = delegate.avatar;
    this.settings = delegate.settings;
    this.stats = delegate.stats;
  }

  @Override
  public Picture getSession() {
    return session;
  }

  @Override
  public void setSession(Picture session) {
    this.session = session;
  }

  /**
   * The user's nickname. May be null.
   */
  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  /**
   * The user's real name. May be null.
   */
  public String getRealName() {
    return realName;
  }

  /**
   * May be null, because ProfileSerializer sets the locale to null when reading data older than
   * version 2.
   */
  public String getLocale() {
    return locale;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public Stats getStats() {
    return stats;
  }

  @Override
  public int hashCode() {
    // Hash and equality use only the user, so profiles that differ in every other field still
    // count as equal when their users match.
    return (user == null ? 0 : user.hashCode());
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof Profile) {
      Profile other = (Profile)object;

      // check user
      if (user == null) {
        // look if other's user is to be null as well
        return (other.user == null);
      } else {
        return user.equals(other.user);
      }

    } else {
      return false;
    }
  }

  @Override
  public Key getKey() {
    // Returns the GearConfig user itself as the key, which is null for a profile built with a null
    // user.
    return getUser();
  }
}
