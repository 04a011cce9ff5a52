/*
 * Stores a group kind as its one symbol character and maps it back to the shared static instance,
 * so the same object is returned every time a given symbol is read.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class GroupKindSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeGroupKind(OpWriter op, GroupKind kind) {
    op.writeChar(kind.getSymbol());
  }

  protected GroupKind readGroupKind(OpReader op, int version) throws IoException {
    char symbol = op.readChar();
    switch (symbol) {
      case 'T': 
        return TournamentCompetition.tournamentKind;
      case 'G': 
        return LeagueCompetition.leagueKind;
      default:
        // Any other symbol, 'U' included, is logged and read as UnknownCompetition.unknownKind
        // rather than failing, so the unknown kind written as 'U' comes back as itself.
        Log.error("Version not up-do-date; using dummy for " + symbol); 
        return UnknownCompetition.unknownKind;
    }
  }

  @Override
  protected Object readBody(OpReader op, int version) throws IoException {
    return readGroupKind(op, version);
  }

  @Override
  protected void writeBody(OpWriter op, Object object) {
    writeGroupKind(op, (GroupKind)object);
  }
}
