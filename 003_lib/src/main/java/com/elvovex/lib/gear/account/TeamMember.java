/*
 * Records a user's membership in a team. The TeamLink pair (team, user) is the final key, held
 * alongside a role, an optional short title and two time stamps. create checks that the team id is
 * of a group type and the user id is not. It then sets extras to a copy of details made through
 * the CalendarTime serializer.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.keys.Role;

/**
 * The member of a team / clan is a user that belongs to a team.
 */
public final class TeamMember implements Keyed {

  public final static AbstractSerializer serializer = new TeamMemberSerializer();

  final TeamLink link;
  Role kind;
  String moniker;  // a special title for the member
  CalendarTime details;
  CalendarTime extras;
  
  public TeamMember(TeamLink link) {
    this.link = link;
  }
  
  public static TeamMember create(UserId team, UserId user, Role kind, String moniker, CalendarTime details) {
    if (!team.getType().isGroup()) {
      throw new RuntimeBootException("Team not of type team.");
    }
    if (user.getType().isGroup()) {
      throw new RuntimeBootException("User is of type team.");
    }
    
    TeamMember member = new TeamMember(new TeamLink(team, user));
    member.kind = kind;
    // The moniker is assigned directly here, so the 16-character limit in setMoniker does not
    // apply to values passed to create.
    member.moniker = moniker;
    member.details = details;
    member.extras = (CalendarTime)CalendarTime.serializer.copy(member.details);
    return member;
  }

  public TeamLink getLink() {
    return link;
  }

  public UserId getTeam() {
    return (UserId)((ComparablePair)link.getValue()).getFirst();
  }
  
  public UserId getUser() {
    return (UserId)((ComparablePair)link.getValue()).getSecond();
  }
  
  public Role getKind() {
    return kind;
  }
  
  public void setKind(Role role) {
    this.kind = role;
  }
  
  public String getMoniker() {
    return moniker;
  }
  
  public void setMoniker(String moniker) {
    // Null is allowed and clears the title. Example: a 17-character string throws, while 16
    // characters are accepted.
    if (moniker != null && moniker.length() > 16) {
      throw new RuntimeBootException("Team role moniker is too long.");
    }
    this.moniker = moniker;
  }

  public CalendarTime getExtras() {
    return extras;
  }

  @Override
  public Key getKey() {
    return getLink();
  }
  
}
