package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.id.UnitId;

final class ExploreSerializer extends AbstractSerializer {

    @Override
    protected int tag() {
        return 1;
    }

    protected void write(OpWriter writer, Explore value) {
        writer.writeCount(1);

        // unit-id
        UnitId.serializer.write(writer, value.unit);
    }

    protected Explore read(OpReader reader, int tag) throws LocalizedException {
        Explore value = new Explore();

        // unit-id
        value.unit = (UnitId) UnitId.serializer.read(reader);

        return value;
    }

    @Override
    protected Object readValue(OpReader reader, int tag) throws LocalizedException {
        return read(reader, tag);
    }

    @Override
    protected void writeValue(OpWriter writer, Object value) {
        write(writer, (Explore) value);
    }

}
