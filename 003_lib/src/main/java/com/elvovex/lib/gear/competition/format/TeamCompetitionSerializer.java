/*
 * Writes a TeamCompetition as a type character, 'T' for tournament, 'G' for league or 'U' for
 * unknown, followed by the matching body for the first two; reading dispatches on that character
 * and turns any unrecognised one into an UnknownCompetition placeholder instead of failing.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class TeamCompetitionSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeTeamCompetition(OpWriter op, TeamCompetition mode) throws IoException {
    if (mode instanceof TournamentCompetition) {
      op.writeChar('T');
      TournamentCompetition.serializer22.write(op, (TournamentCompetition)mode);
    } else if (mode instanceof LeagueCompetition) {
      op.writeChar('G');
      LeagueCompetition.serializer21.write(op, (LeagueCompetition)mode);
    } else if (mode instanceof UnknownCompetition) {
      // UnknownCompetition has no body, only the marker character.
      op.writeChar('U');
    } else {
      throw new RuntimeBootException("Class not serializable: " + mode);
    }
  }

  protected TeamCompetition readTeamCompetition(OpReader op, int version) throws IoException {
    char type = op.readChar();
    
    switch (type) {
      case 'T':
        return (TeamCompetition)TournamentCompetition.serializer22.read(op);
      case 'G':
        return (TeamCompetition)LeagueCompetition.serializer21.read(op);
      // 'U' itself has no case, so a written UnknownCompetition is read back through this branch:
      // an error is logged and a new placeholder is returned without reading further.
      default:
        Log.error("Version not up-do-date; using dummy for " + type); 
        return new UnknownCompetition();
    }
  }

  @Override
  protected Object readBody(OpReader op, int version) throws IoException {
    return readTeamCompetition(op, version);
  }

  @Override
  protected void writeBody(OpWriter op, Object object) throws IoException {
    writeTeamCompetition(op, (TeamCompetition)object);
  }
}
