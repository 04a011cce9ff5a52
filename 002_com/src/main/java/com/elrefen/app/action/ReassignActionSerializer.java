/*
 * Encodes a ReassignAction as version 1, then the nation reference, then the unit type reference,
 * and reads them back in that order.
 */
package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.util.ref.ObjectRef;

final class ReassignActionSerializer extends ObjectCodec<ReassignAction> {

    @Override
    protected int tag() {
        return 1;
    }
    
    protected void write(DataWriter writer, ReassignAction object) {
        writer.writeCount(1); // version
        // target object reference
        ObjectRef.serializer.writeObject(writer, object.target);
        // card object reference
        ObjectRef.serializer.writeObject(writer, object.card);
    }
    
    /**
     * version is not consulted, so the two references must be read in write's order.
     */
    protected ReassignAction read(StructuredReader reader, int version) throws LocalizedException {
        ReassignAction object = new ReassignAction();
        object.target = ObjectRef.serializer.readObject(reader);
        object.card = ObjectRef.serializer.readObject(reader);
        return object;
    }    
    
}
