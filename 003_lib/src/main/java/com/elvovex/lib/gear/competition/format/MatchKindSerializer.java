/*
 * Stores a match kind as its symbol character and maps 'M' and 'I' back to the static singletons
 * held by DeadlineSchedule and InfiniteSchedule.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class MatchKindSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeMatchKind(OpWriter op, MatchKind kind) {
    op.writeChar(kind.getSymbol());
  }

  protected MatchKind readMatchKind(OpReader op, int version) throws IoException {
    // The version argument is ignored; the format is one character for every version.
    char symbol = op.readChar();
    switch (symbol) {
      case 'M': 
        return DeadlineSchedule.singleMatchKind;
      case 'I': 
        return InfiniteSchedule.ongoingMatchKind;
      default:
        // Unlike GroupKindSerializer there is no fallback here: an unrecognised symbol aborts
        // reading with a runtime exception.
        throw new RuntimeBootException("Class not implemented: " + symbol);
    }
  }

  @Override
  protected Object readBody(OpReader op, int version) throws IoException {
    return readMatchKind(op, version);
  }

  @Override
  protected void writeBody(OpWriter op, Object object) {
    writeMatchKind(op, (MatchKind)object);
  }
}
