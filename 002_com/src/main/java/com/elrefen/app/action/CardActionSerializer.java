/*
 * Encodes a CardAction as version 1, its target reference and its Percentage type, and rebuilds it
 * by reading the same two fields back in that order.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.board2.Percentage;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.ref.ObjectRef;

final class CardActionSerializer extends AbstractSerializer<CardAction> {

    @Override
    protected int getTag() {
        return 1;
    }
    
    protected void write(OpWriter writer, CardAction object) throws IoException {
        writer.writeAltValue(1); // version
        ObjectRef.serializer.writeObject(writer, object.target);
        Percentage.serializer.writeObject(writer, object.type);
    }
    
    /**
     * Reads without looking at version, so any change to the field order in write must be made
     * here too.
     */
    protected CardAction read(OpReader reader, int version) throws IoException {
        CardAction object = new CardAction();
        object.target = ObjectRef.serializer.readObject(reader);
        object.type = Percentage.serializer.readObject(reader);
        return object;
    }    
    
}
