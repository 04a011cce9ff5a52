/*
 * Encodes a Percentage by its numeric value as a short rather than its ordinal, so stored data
 * keeps its meaning if the constants are reordered. Decoding goes through Percentage.fromValue.
 */
package com.elrefen.app.board2;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

final class PercentageSerializer extends ObjectCodec {

    @Override
    protected int tag() {
        return 1;
    }
    
    protected void writeValue(DataWriter output, Percentage object) {
        output.writeCount(1);
        output.writeShort((short)object.getValue());
    }
    

    protected Percentage readValue(StructuredReader input, int version) throws LocalizedException {
        // A stored 125 decodes to VAL_125, and an unrecognised number decodes to VAL_000.
        return Percentage.fromValue(input.readShort());
    }

    @Override
    protected Object read(StructuredReader input, int version) throws LocalizedException {
        return readValue(input, version);
    }

    @Override
    protected void write(DataWriter output, Object object) {
        writeValue(output, (Percentage) object);
    }

}
