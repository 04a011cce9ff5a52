/*
 * Turns a Cancellation into stream data and back. writeBody casts its argument and hands it to
 * writeCancellation, and readBody hands the reader to readCancellation, so the base serializer
 * only ever sees Object values.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.id.EntityId;

/** The serializer of a <code>Cancellation</code>.
 */
final class CancellationSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }
    
    protected void writeCancellation(OpWriter writer, Cancellation val) throws IoException {
    	// The leading value 1 is written first, then the reference and the two-byte code;
    	// readCancellation reads the reference and the code back in that same order.
    	writer.writeAltValue(1);
    	EntityId.codec.write(writer, val.ref);
    	writer.writeByte2(val.code);
    }
    
    protected Cancellation readCancellation(OpReader reader, int version) throws IoException {
        Cancellation val = new Cancellation();
        val.ref = (EntityId) EntityId.codec.read(reader);
        val.code = reader.readByte2();
        return val;
    }

    @Override
    protected Object readBody(OpReader reader, int version) throws IoException {
        return readCancellation(reader, version);
    }

    @Override
    protected void writeBody(OpWriter writer, Object val) throws IoException {
    	writeCancellation(writer, (Cancellation)val);
    }
    
}
