/*
 * Stores a listing id as one string taken from its value and rebuilds it by giving the string read
 * back to the ListingId constructor. readBody and writeBody only cast and delegate.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class ListingIdSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }
    
    // methods for writer:

    protected void writeListingId(OpWriter writer, ListingId listingId) {
        // The cast requires the node value to be a String; any other value type fails here with a
        // ClassCastException.
        writer.writeString((String) listingId.getValue());
    }

    
    // methods for reader:
    
    protected ListingId readListingId(OpReader reader, int vc) throws IoException {
        // Reads exactly one string, matching the single write in writeListingId.
        return new ListingId(reader.readString());
    }       

    
    // overwritten methods:
    
    @Override
    protected Object readBody(OpReader reader, int vc) throws IoException {
        return readListingId(reader, vc);
    }
    
    @Override
    protected void writeBody(OpWriter writer, Object o) {
        writeListingId(writer, (ListingId) o);
    }
    

}
