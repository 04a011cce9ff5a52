/*
 * Stores a LeagueCompetition as two booleans, allGamesSimultaneous then finalOnly, followed by two
 * longs, initAuto then killAuto; the reader takes them in exactly that order with no version
 * branching, so reordering would break existing data.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class LeagueCompetitionSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeLeagueCompetition(OpWriter op, LeagueCompetition mode) {
    op.writeBoolean(mode.allGamesSimultaneous);
    op.writeBoolean(mode.finalOnly);
    op.writeLong(mode.initAuto);
    op.writeLong(mode.killAuto);
  }

  protected LeagueCompetition readLeagueCompetition(OpReader op, int version) throws IoException {
    // Built with the serializer constructor, so create and its validate call are bypassed.
    LeagueCompetition mode = new LeagueCompetition();
    
    mode.allGamesSimultaneous = op.readBoolean();
    mode.finalOnly = op.readBoolean();
    mode.initAuto = op.readLong();
    mode.killAuto = op.readLong();
    
    return mode;
  }

  @Override
  protected Object readBody(OpReader op, int version) throws IoException {
    return readLeagueCompetition(op, version);
  }

  @Override
  protected void writeBody(OpWriter op, Object object) {
    writeLeagueCompetition(op, (LeagueCompetition)object);
  }
}
