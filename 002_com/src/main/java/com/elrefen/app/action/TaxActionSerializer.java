/*
 * Encodes a TaxAction as version 1 followed by its nation reference, and decodes that reference
 * into a new action.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.ref.ObjectRef;

final class TaxActionSerializer extends AbstractSerializer<TaxAction> {

    @Override
    protected int getTag() {
        return 1;
    }
    
    protected void write(OpWriter writer, TaxAction object) throws IoException {
        writer.writeAltValue(1); // version
        // target object reference
        ObjectRef.serializer.writeObject(writer, object.target);
    }
    
    /**
     * version is not consulted, so this single read must stay in step with write.
     */
    protected TaxAction read(OpReader reader, int version) throws IoException {
        TaxAction object = new TaxAction();
        object.target = ObjectRef.serializer.readObject(reader);
        return object;
    }    
    
}
