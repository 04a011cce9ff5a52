package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A team link is the key pairing a team with one of its users.
 */
public final class TeamLink extends Wrapper {

  /**
   * The key wraps an ordered (team, user) pair; TeamMember reads the team as first and the user as
   * second.
   */
  public final static AbstractSerializer serializer = new UserIdPairSerializer(); 

  public TeamLink(UserId team, UserId user) {
    super(new ComparablePair(team, user));
  }

}
