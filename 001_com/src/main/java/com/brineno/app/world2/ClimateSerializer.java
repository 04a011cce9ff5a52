/*
 * Serializes a Climate as a single byte holding its ordinal under tag 1, and reads it back by
 * indexing Climate.getValues() with that byte.
 */
package com.brineno.app.world2;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * A serializer for Climate objects.
 */
final class ClimateSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    // =========================================================

    protected void write(OpWriter output, Climate data) throws IoException {
        output.writeByte2((byte) data.ordinal());
    }

    // =========================================================

    protected Climate read(OpReader input, int version) throws IoException {
        // There are 19 constants, so a byte outside 0 to 18 makes the array lookup throw; stored
        // bytes keep their meaning only while the constant order is unchanged.
        return Climate.getValues()[input.readByte2()];
    }

    // =========================================================

    @Override
    protected Object readBody(OpReader input, int version) throws IoException {
        return read(input, version);
    }

    @Override
    protected void writeBody(OpWriter output, Object data) throws IoException {
        write(output, (Climate) data);
    }

}
