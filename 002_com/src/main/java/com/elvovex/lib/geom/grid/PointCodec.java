/*
 * Writes a Point as a count of 1 and then x and y, and reads one back into a fresh instance. The
 * overridden writeValue and readValue cast and forward to the typed methods, and tag returns
 * sub-id 1.
 */
package com.elvovex.lib.geom.grid;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

final class PointCodec extends ObjectCodec {
    
    @Override
    protected int tag() {
        return 1; // sub-id
    }

    protected void writePoint(DataWriter out, Point point) {                
        // write version
        out.writeCount(1);
        
        // write fields
        out.writeSmallInt(point.x);
        out.writeSmallInt(point.y);
    }
    
    /**
     * The version argument is ignored; x is read before y, matching the write order.
     */
    protected Point readPoint(StructuredReader in, int version) throws LocalizedException {
        Point point = new Point();
        
        // read fields (ordered and named absolutely the same as in Point!):
        point.x = in.readInt();
        point.y = in.readInt();
        
        return point;
    }

    @Override
    protected Object readValue(StructuredReader in, int version) throws LocalizedException {
        return this.readPoint(in, version);
    }

    @Override
    protected void writeValue(DataWriter out, Object value) {
        this.writePoint(out, (Point)value);
    }

}
