/*
 * Stores a TournamentCompetition as rounds, present only from version 2, then gameSize and
 * advancingCount; older data without rounds is read as 1 round, whereas create sets 2.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class TournamentCompetitionSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    // Version 2 is the first to carry rounds, matching the version test in
    // readTournamentCompetition.
    return 2;
  }

  protected void writeTournamentCompetition(OpWriter op, TournamentCompetition mode) {
    op.writeAltValue(2);
    op.writeByte2(mode.rounds);

    op.writeAltValue(1);
    op.writeLong(mode.gameSize);
    op.writeLong(mode.advancingCount);
  }

  protected TournamentCompetition readTournamentCompetition(OpReader op, int version) throws IoException {
    TournamentCompetition mode = new TournamentCompetition();

    if (version >= 2) {
      // read rounds
      mode.rounds = op.readByte2();
    } else {
      mode.rounds = 1;
    }
    
    // read additional data ...
    mode.gameSize = op.readLong();
    // Objects come from the serializer constructor, so TournamentCompetition.validate is not run
    // on read values.
    mode.advancingCount = op.readLong();

    return mode;
  }

  @Override
  protected Object readBody(OpReader op, int version) throws IoException {
    return readTournamentCompetition(op, version);
  }

  @Override
  protected void writeBody(OpWriter op, Object object) {
    writeTournamentCompetition(op, (TournamentCompetition)object);
  }
}
