/*
 * Writes and reads an ApplyAction as a version number followed by the nation reference and then
 * the applier, each through its own type's serializer.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.core.game.world.board.Applier;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.ref.ObjectRef;

final class ApplyActionSerializer extends AbstractSerializer<ApplyAction> {

    @Override
    protected int getTag() {
        return 1;
    }
    
    protected void write(OpWriter writer, ApplyAction object) throws IoException {
        writer.writeAltValue(1); // version
        // target object reference
        ObjectRef.serializer.writeObject(writer, object.target);
        // applier
        Applier.serializer.writeObject(writer, object.applier);
    }
    
    /**
     * The version argument is not consulted, and fields are read in the exact order write emits
     * them, so reordering either method alone breaks existing data.
     */
    protected ApplyAction read(OpReader reader, int version) throws IoException {
        ApplyAction object = new ApplyAction();
        object.target = ObjectRef.serializer.readObject(reader);
        object.applier = (Applier)Applier.serializer.readObject(reader);
        return object;
    }    
    
}
