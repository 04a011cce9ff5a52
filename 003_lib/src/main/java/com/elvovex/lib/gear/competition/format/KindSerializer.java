/*
 * Writes any Marker as a lowercase type character, 'm' for match kinds and 'c' for group kinds,
 * followed by that kind's own serializer output, and reads the same two steps back in the same
 * order.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class KindSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeKind(OpWriter op, Marker kind) throws IoException {
    if (kind instanceof MatchKind) {
      op.writeChar('m');
      MatchKind.serializer24.write(op, (MatchKind)kind);
    } else if (kind instanceof GroupKind) {
      op.writeChar('c');
      GroupKind.serializer20.write(op, (GroupKind)kind);
    } else {
      // A Marker that is neither kind fails at runtime instead of writing a prefix the reader
      // could not map.
      throw new RuntimeBootException("Class not serializable: " + kind);
    }
  }

  /**
   * The prefix must be read before delegating, matching the order writeKind uses.
   */
  protected Marker readKind(OpReader op, int version) throws IoException {
    // read type
    char type = op.readChar();

    // switch type and read object in the correct order
    switch (type) {
      case 'c':
        return (Marker)GroupKind.serializer20.read(op);
      case 'm':
        return (Marker)MatchKind.serializer24.read(op);
      default:
        // Any other prefix stops reading with a runtime exception instead of guessing a kind.
        throw new RuntimeBootException("Class not implemented: " + type);
    }
  }

  @Override
  protected Object readBody(OpReader op, int version) throws IoException {
    return readKind(op, version);
  }

  @Override
  protected void writeBody(OpWriter op, Object object) throws IoException {
    writeKind(op, (Marker)object);
  }
}
