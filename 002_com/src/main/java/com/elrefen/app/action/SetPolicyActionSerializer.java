/*
 * Encodes a SetPolicyAction as version 1, the nation reference, then a boolean saying whether a
 * policy reference follows and, if true, that reference.
 */
package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.util.ref.ObjectRef;

final class SetPolicyActionSerializer extends ObjectCodec<SetPolicyAction> {

    @Override
    protected int tag() {
        return 1;
    }
    
    protected void write(DataWriter writer, SetPolicyAction object) {
        writer.writeCount(1); // version
        // target object reference
        ObjectRef.serializer.writeObject(writer, object.target);
        // policy
        if (object.policy != null) {
            writer.writeBoolean(true);
            ObjectRef.serializer.writeObject(writer, object.policy);
        } else {
            writer.writeBoolean(false);
        }
    }
    
    protected SetPolicyAction read(StructuredReader reader, int version) throws LocalizedException {
        SetPolicyAction object = new SetPolicyAction();
        object.target = ObjectRef.serializer.readObject(reader);

        // Reads the presence flag before deciding whether to read the policy reference. version is
        // not consulted, so this layout must match write.
        if (reader.readBoolean()) {
            object.policy = ObjectRef.serializer.readObject(reader);
        } else {
            object.policy = null;
        }
        
        return object;
    }    
    
}
