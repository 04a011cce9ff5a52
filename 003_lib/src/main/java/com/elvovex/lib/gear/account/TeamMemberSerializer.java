/*
 * Stores a TeamMember as its link, role, moniker and two time stamps, in that order, and reads
 * them back in the same order. Data older than version 2 has no moniker, so read leaves it null.
 * The writeAltValue(2) before the moniker matches that version check.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.keys.Role;

class TeamMemberSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 2;
  }

  protected void write(OpWriter output, TeamMember type) throws IoException {
    TeamLink.serializer.write(output, type.link);

    Role.serializer.write(output, type.kind);
    output.writeAltValue(2);
    output.writeString(type.moniker);
    
    output.writeAltValue(1);
    CalendarTime.serializer.write(output, type.details);
    CalendarTime.serializer.write(output, type.extras);
  }

  protected TeamMember read(OpReader input, int version) throws IoException {
    // The link goes through TeamLink.serializer, so its format is whatever that serializer writes
    // for the team and user pair.
    TeamMember type = new TeamMember((TeamLink)TeamLink.serializer.read(input));
    type.kind = (Role)Role.serializer.read(input);
    if (version >= 2) {
      type.moniker = input.readString();
    } else {
      type.moniker = null;
    }

    type.details = (CalendarTime)CalendarTime.serializer.read(input);
    type.extras = (CalendarTime)CalendarTime.serializer.read(input);

    return type;
  }

  @Override
  protected Object readBody(OpReader input, int version) throws IoException {
    return read(input, version);
  }

  @Override
  protected void writeBody(OpWriter output, Object object) throws IoException {
    write(output, (TeamMember)object);
  }

}
