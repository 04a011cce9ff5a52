/*
 * Writes StringProperties as an int count, then a key string and a value string for each entry in
 * index order. It reads them back in the same order into a new instance sized by that count.
 * readBody and writeBody are the hooks used by the base serializer, and they cast between Object
 * and StringProperties.
 */
package com.elvovex.lib.collection;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class StringPropertiesSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        // Returns tag 1, the same value TypedPropertiesSerializer returns.
        return 1;
    }
    
    protected void writeProperties(OpWriter output, StringProperties value) {
        int count = value.size();

        // write count
        output.writeInt(count);
        
        // write entry-value pairs
        for (int i = 0, size = count; i < size; i++) {
            String key = value.keyAt(i);
            output.writeString(key);
            // The value is looked up by key, so a key parsed without '=' writes a null value here.
            output.writeString(value.get(key));
        }
    }

    protected StringProperties readProperties(OpReader input, int version) throws IoException {
        int count = input.readInt();
        
        // read entry-value pairs
        StringProperties result = new StringProperties(count);
        for (int i = 0, size = count; i < size; i++) {
            String key = input.readString();
            String value = input.readString();
            // Inserting in stream order restores index positions: with count 2 and pairs a/x, b/y,
            // key a lands at index 0 and b at 1.
            result.set(key, value);
        }
        return result;
    }

    @Override
    protected Object readBody(OpReader input, int version) throws IoException {
        return readProperties(input, version);
    }

    @Override
    protected void writeBody(OpWriter output, Object value) {
        writeProperties(output, (StringProperties) value);
    }

}
