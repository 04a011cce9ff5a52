/*
 * Stores a Dimension2 as a count of 1 followed by width and height as 16-bit shorts, and reads
 * them back into a fresh instance in the same order.
 */
package com.elvovex.lib.geom.grid;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

final class ShortDimensionCodec extends ObjectCodec {

    @Override
    protected int tag() {
        return 1; // sub-id
    }
    
    /**
     * The casts keep only the low 16 bits, so only values from -32768 to 32767 survive a round
     * trip; 40000 is written as -25536.
     */
    protected void writeDimension(DataWriter out, Dimension2 dimension) {        
        // write version
        out.writeCount(1);
        
        // write fields
        out.writeShort((short) dimension.width);
        out.writeShort((short) dimension.height);
    }
    
    /**
     * The count argument is not used.
     */
    protected Dimension2 readDimension(StructuredReader in, int count) throws LocalizedException {

        Dimension2 dimension = new Dimension2();
        
        // read fields (ordered and named absolutely the same as in Dimension!):
        dimension.width = in.readShort();
        dimension.height = in.readShort();
        
        return dimension;
    }
    
    @Override
    protected Object readValue(StructuredReader in, int count) throws LocalizedException {
        return this.readDimension(in, count);
    }

    @Override
    protected void writeValue(DataWriter out, Object value) {
        this.writeDimension(out, (Dimension2) value);
    }

}
