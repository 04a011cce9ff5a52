package com.brineno.app.world2;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.util.io.Input;
import com.elvovex.lib.core.util.io.Output;

/**
 * A serializer for Climate objects.
 */
final class ClimateSerializer extends AbstractCodec {

    @Override
    protected int getBits() {
        // Format version 1.
        return 1;
    }

    // =========================================================

    protected void write(Output output, Climate data) {
        // The stored byte is the ordinal, so reordering or inserting constants changes what saved
        // data decodes to.
        output.writeByte((byte) data.ordinal());
    }

    // =========================================================

    protected Climate read(Input input, int version) {
        // The byte must be a valid ordinal, or the array access throws.
        return Climate.getValues()[input.readByte()];
    }

    // =========================================================

    @Override
    protected Object readObject(Input input, int version) {
        return read(input, version);
    }

    @Override
    protected void writeObject(Output output, Object data) {
        write(output, (Climate) data);
    }

}
