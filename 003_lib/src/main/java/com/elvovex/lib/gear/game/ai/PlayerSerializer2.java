/*
 * Writes a Player as its name, badge, rating and resource, each field through its own nested
 * serializer, and reads them back in that order into a new Player.
 */
package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.profile.model.Gender;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class PlayerSerializer2 extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writePlayer(OpWriter out, Player value) throws IoException {
    out.writeString(value.name);
    CalendarTime.SERIALIZER.write(out, value.badge);
    Gender.CONVERTER.write(out, value.rating);
    Picture2.serializer.write(out, value.resource);
  }

  /**
   * The read order must match writePlayer exactly. Fields are set directly on an instance from the
   * package-private constructor rather than through newPlayer, and version is ignored.
   */
  protected Player readPlayer(OpReader in, int version) throws IoException {
    Player value = new Player();
    value.name = in.readString();
    value.badge = (CalendarTime)CalendarTime.SERIALIZER.read(in);
    value.rating = (Gender)Gender.CONVERTER.read(in);
    value.resource = (Picture2)Picture2.serializer.read(in);
    return value;
  }

  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readPlayer(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object obj) throws IoException {
    writePlayer(out, (Player)obj);
  }

}
