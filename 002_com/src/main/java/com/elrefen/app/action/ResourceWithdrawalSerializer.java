/*
 * Writes a ResourceWithdrawal as a count of 1, the owner id, the province id and the amount, and
 * rebuilds one from the owner id, province id and amount; the readValue and writeValue overrides
 * cast and delegate to the typed methods.
 */
package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.util.id.EntityId;

/** The serializer of a <code>ResourceWithdrawal</code>.
 */
final class ResourceWithdrawalSerializer extends ObjectCodec {

    @Override
    protected int tag() {
        return 1;
    }
    
    /**
     * Reads the packet's package-private fields directly, so this class must stay in the same
     * package as ResourceWithdrawal.
     */
    protected void writeResourceWithdrawal(DataWriter writer, ResourceWithdrawal dot) {
    	writer.writeCount(1);
        
    	// dot:
        EntityId.codec.write(writer, dot.ownerRef);
        EntityId.codec.write(writer, dot.townRef);
        writer.writeSmallInt(dot.amount);
        
    }
    
    protected ResourceWithdrawal readResourceWithdrawal(StructuredReader reader, int version) throws LocalizedException {
        // Reads the fields in the order they were written, owner then province then amount; the
        // version argument is not used.
        ResourceWithdrawal dot = new ResourceWithdrawal();

        // dot:
        dot.ownerRef = (EntityId) EntityId.codec.read(reader);
        dot.townRef = (EntityId) EntityId.codec.read(reader);
        dot.amount = reader.readInt();
        
        return dot;
    }

    @Override
    protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
        return readResourceWithdrawal(reader, version);
    }

    @Override
    protected void writeValue(DataWriter writer, Object val) {
    	writeResourceWithdrawal(writer, (ResourceWithdrawal)val);
    }
    
}
