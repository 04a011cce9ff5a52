/*
 * Encodes a SetTypeAction as version 1, the nation reference and the civ type written by the
 * Percentage serializer, and reads them back in that order.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.board2.Percentage;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.ref.ObjectRef;

final class SetTypeActionSerializer extends AbstractSerializer<SetTypeAction> {

    @Override
    protected int getTag() {
        return 1;
    }
    
    protected void write(OpWriter writer, SetTypeAction object) throws IoException {
        writer.writeAltValue(1); // version
        // target object reference
        ObjectRef.serializer.writeObject(writer, object.target);
        // type
        Percentage.serializer.writeObject(writer, object.type);
    }
    
    /**
     * version is not consulted, so the reference-then-type order of write must be kept here.
     */
    protected SetTypeAction read(OpReader reader, int version) throws IoException {
        SetTypeAction object = new SetTypeAction();
        object.target = ObjectRef.serializer.readObject(reader);
        object.type = Percentage.serializer.readObject(reader);
        return object;
    }    
    
}
