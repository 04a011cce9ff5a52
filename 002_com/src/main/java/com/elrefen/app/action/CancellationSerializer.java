package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.id.EntityId;

/** The serializer of a <code>Cancellation</code>.
 */
final class CancellationSerializer extends AbstractSerializer {

    @Override
    protected int tag() {
        return 1;
    }
    
    protected void writeCancellation(OpWriter writer, Cancellation val) {
    	writer.writeCount(1);
    	EntityId.codec.write(writer, val.ref);
    	writer.writeByte(val.code);
    }
    
    protected Cancellation readCancellation(OpReader reader, int version) throws LocalizedException {
        Cancellation val = new Cancellation();
        val.ref = (EntityId) EntityId.codec.read(reader);
        val.code = reader.readByte();
        return val;
    }

    @Override
    protected Object readValue(OpReader reader, int version) throws LocalizedException {
        return readCancellation(reader, version);
    }

    @Override
    protected void writeValue(OpWriter writer, Object val) {
    	writeCancellation(writer, (Cancellation)val);
    }
    
}
