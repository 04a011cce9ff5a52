/*
 * Writes an OfferResponse as a leading count of 1 followed by the offer id, the responder id and
 * the accepted and forced flags, and reads them back into a new instance; readValue and writeValue
 * are the untyped entry points that cast and delegate.
 */
package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.util.id.EntityId;

/** The serializer of a <code>OfferResponse</code>.
 */
final class OfferResponseSerializer extends ObjectCodec {

    @Override
    protected int tag() {
        return 1;
    }
    
    protected void writeOfferResponse(DataWriter writer, OfferResponse dot) {
    	writer.writeCount(1);
        
    	// dot:
        EntityId.codec.write(writer, dot.offerRef);
        EntityId.codec.write(writer, dot.playerRef);
        // The flag order must match readOfferResponse, accepted first and then forced; changing
        // the order on one side only would exchange their meanings.
        writer.writeBoolean(dot.accepted);
        writer.writeBoolean(dot.forced);
        
    }
    
    protected OfferResponse readOfferResponse(StructuredReader reader, int version) throws LocalizedException {
        // Fields are filled in the order they were written, and the version argument is not
        // consulted.
        OfferResponse dot = new OfferResponse();

        // dot:
        dot.offerRef = (EntityId) EntityId.codec.read(reader);
        dot.playerRef = (EntityId) EntityId.codec.read(reader);
        dot.accepted = reader.readBoolean();
        dot.forced = reader.readBoolean();
        
        return dot;
    }

    @Override
    protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
        return readOfferResponse(reader, version);
    }

    @Override
    protected void writeValue(DataWriter writer, Object val) {
    	writeOfferResponse(writer, (OfferResponse)val);
    }
    
}
