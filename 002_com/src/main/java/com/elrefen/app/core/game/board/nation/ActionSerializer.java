/*
 * Converts a PolicyType to and from a stream as a version marker followed by its ordinal; read
 * ignores the version and maps the ordinal back through PolicyType.getAll().
 */
package com.elrefen.app.core.game.board.nation;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class ActionSerializer extends AbstractSerializer<PolicyType> {

    @Override
    protected int getTag() {

        return 1;
    }

    @Override
    protected void write(OpWriter d, PolicyType type) throws IoException {

        d.writeAltValue(1); // version
        d.writeInt(type.ordinal()); // ordinal

    }

    @Override
    protected PolicyType read(OpReader s, int ver) throws IoException {

        int i = s.readInt(); // ordinal

        // An ordinal beyond the end of the table reads as null instead of throwing.
        if (i < PolicyType.getAll().length) return PolicyType.getAll()[i];
        else return null;

    }

}
