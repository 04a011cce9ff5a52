/*
 * Encodes a SetFlagAction as version 1, the nation reference and the enabled boolean, and decodes
 * them in the same order into a new action.
 */
package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.util.ref.ObjectRef;

final class SetFlagActionSerializer extends ObjectCodec<SetFlagAction> {

    @Override
    protected int tag() {
        return 1;
    }
    
    protected void write(DataWriter writer, SetFlagAction object) {
        writer.writeCount(1); // version
        // target object reference
        ObjectRef.serializer.writeObject(writer, object.target);
        // enabled
        writer.writeBoolean(object.enabled);
    }
    
    /**
     * version is not consulted, so the boolean must be read after the reference, matching the
     * order write uses.
     */
    protected SetFlagAction read(StructuredReader reader, int version) throws LocalizedException {
        SetFlagAction object = new SetFlagAction();
        object.target = ObjectRef.serializer.readObject(reader);
        object.enabled = reader.readBoolean();
        return object;
    }    
    
}
