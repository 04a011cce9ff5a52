/*
 * Wraps a Suid as a tree leaf that names a user; create builds that Suid from a timestamp and the
 * UserType's ordinal category.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.LeafNode;
import com.elvovex.lib.loader.AbstractSerializer;

public final class UserId extends LeafNode {

  public static final AbstractSerializer serializer = new UserIdSerializer();
  
  public UserId(Suid suid) {
    super(suid);
  }

  public static UserId create(UserType type, long timestamp) {
    return new UserId(Suid.fromTimestamp(timestamp, type.getCategory(), Suid.defaultCategory));
  }

  public UserType getType() {
    // Uses the Suid's type value as an index into the UserType values, so reordering those
    // constants changes the result.
    return UserType.getValues()[((Suid)getValue()).getType().getValue()];
  }

  public String getUri() {
    return "user://" + getValue();
  }
  
  public static final UserId empty = new UserId(null);
  
}
