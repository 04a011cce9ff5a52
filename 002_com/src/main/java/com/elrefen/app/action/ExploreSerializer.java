/*
 * Encodes an Explore as the value 1 followed by its single unit id, and decodes a new Explore from
 * that id.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.id.UnitId;

final class ExploreSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void write(OpWriter writer, Explore value) throws IoException {
        writer.writeAltValue(1);

        // unit-id
        UnitId.serializer.write(writer, value.unit);
    }

    /**
     * Only the unit id is restored; the order state is written later, when onUpdate runs apply
     * against the model.
     */
    protected Explore read(OpReader reader, int tag) throws IoException {
        Explore value = new Explore();

        // unit-id
        value.unit = (UnitId) UnitId.serializer.read(reader);

        return value;
    }

    @Override
    protected Object readBody(OpReader reader, int tag) throws IoException {
        // Typed adapters for the base hooks; writeBody's cast throws for any value that is not an
        // Explore.
        return read(reader, tag);
    }

    @Override
    protected void writeBody(OpWriter writer, Object value) throws IoException {
        write(writer, (Explore) value);
    }

}
