package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.id.EntityId;

/** The serializer of a <code>ResourceDeposit</code>.
 */
final class ResourceDepositSerializer extends AbstractSerializer {

    @Override
    protected int tag() {
        return 1;
    }
    
    protected void writeResourceDeposit(OpWriter writer, ResourceDeposit dot) {
    	writer.writeCount(1);
        
    	// dot:
        EntityId.codec.write(writer, dot.ownerRef);
        EntityId.codec.write(writer, dot.townRef);
        writer.writeSmallInt(dot.amount);
        
    }
    
    protected ResourceDeposit readResourceDeposit(OpReader reader, int version) throws LocalizedException {
        ResourceDeposit dot = new ResourceDeposit();

        // dot:
        dot.ownerRef = (EntityId) EntityId.codec.read(reader);
        dot.townRef = (EntityId) EntityId.codec.read(reader);
        dot.amount = reader.readInt();
        
        return dot;
    }

    @Override
    protected Object readValue(OpReader reader, int version) throws LocalizedException {
        return readResourceDeposit(reader, version);
    }

    @Override
    protected void writeValue(OpWriter writer, Object val) {
    	writeResourceDeposit(writer, (ResourceDeposit)val);
    }
    
}
