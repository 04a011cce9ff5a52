/*
 * Converts an Attack to and from binary form. write puts the value 1 and then the unit id and
 * target position; read builds a fresh Attack from the same two fields in the same order.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.core.game.world.map.position.Position;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.id.UnitId;

final class AttackSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    /**
     * Field order is the format: the unit id must precede the position on both sides, or reads
     * will mix the fields up.
     */
    protected void write(OpWriter writer, Attack value) throws IoException {
        writer.writeAltValue(1);

        // unit-id
        UnitId.serializer.write(writer, value.unit);

        // position
        Position.serializer.write(writer, value.target);
    }

    protected Attack read(OpReader reader, int tag) throws IoException {
        Attack value = new Attack();

        // unit-id
        value.unit = (UnitId) UnitId.serializer.read(reader);

        // position
        value.target = (Position) Position.serializer.read(reader);

        return value;
    }

    @Override
    protected Object readBody(OpReader reader, int tag) throws IoException {
        // Bridges the untyped base-class hooks to the typed methods; writeBody casts, so any value
        // other than an Attack throws ClassCastException.
        return read(reader, tag);
    }

    @Override
    protected void writeBody(OpWriter writer, Object value) throws IoException {
        write(writer, (Attack) value);
    }

}
