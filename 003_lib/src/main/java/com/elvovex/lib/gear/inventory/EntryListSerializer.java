/*
 * Writes an entry list as an int count followed by each pair through the ProductPair serializer,
 * and reads it back in the same order into a new list. readBody and writeBody only cast and hand
 * off to these two methods.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class EntryListSerializer extends AbstractSerializer { 
    
    @Override
    protected int getTag() {
        return 1;
    }
    
    // methods for writer:

    protected void writeEntryList(OpWriter writer, EntryList list) throws IoException {
        // The count goes first so the reader knows how many pair records follow; three pairs give
        // an int 3 and then three records.
        writer.writeInt(list.entries.size());
        for (int i = 0; i < list.entries.size(); i++) {
            ProductPair.serializer.write(writer, (ProductPair) list.entries.get(i));
        }
    }
    
    // methods for reader:

    protected EntryList readEntryList(OpReader reader, int vc) throws IoException {
        EntryList list = new EntryList();
        int size = reader.readInt();
        // The list is presized from the count, and a count of 0 still yields an empty list rather
        // than null, so find works on the result.
        list.entries = new ObjectList(size);
        for (int i = 0; i < size; i++) {
            list.entries.add((ProductPair) ProductPair.serializer.read(reader));
        }
        return list;
    }

    
    // overwritten methods:
    
    @Override
    protected Object readBody(OpReader reader, int vc) throws IoException {
        return readEntryList(reader, vc);
    }
    
    @Override
    protected void writeBody(OpWriter writer, Object o) throws IoException {
        writeEntryList(writer, (EntryList) o);
    }
    
}
