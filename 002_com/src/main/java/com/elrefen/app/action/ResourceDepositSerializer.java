/*
 * Serializes a ResourceDeposit as a leading value 1, the owner id, the province id and the amount,
 * and reads the same fields back into a new instance in that order.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.id.EntityId;

/** The serializer of a <code>ResourceDeposit</code>.
 */
final class ResourceDepositSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }
    
    protected void writeResourceDeposit(OpWriter writer, ResourceDeposit dot) throws IoException {
    	writer.writeAltValue(1);
        
    	// dot:
        EntityId.codec.write(writer, dot.ownerRef);
        EntityId.codec.write(writer, dot.townRef);
        // The amount goes out as a full int, matching readInt in readResourceDeposit.
        writer.writeInt(dot.amount);
        
    }
    
    protected ResourceDeposit readResourceDeposit(OpReader reader, int version) throws IoException {
        // The package-private constructor and fields let this class fill in the deposit directly;
        // the version argument is ignored.
        ResourceDeposit dot = new ResourceDeposit();

        // dot:
        dot.ownerRef = (EntityId) EntityId.codec.read(reader);
        dot.townRef = (EntityId) EntityId.codec.read(reader);
        dot.amount = reader.readInt();
        
        return dot;
    }

    @Override
    protected Object readBody(OpReader reader, int version) throws IoException {
        return readResourceDeposit(reader, version);
    }

    @Override
    protected void writeBody(OpWriter writer, Object val) throws IoException {
    	writeResourceDeposit(writer, (ResourceDeposit)val);
    }
    
}
