/*
 * Serializes TypedProperties by handing its wrapped StringProperties to the StringProperties
 * serializer. On read, it wraps the returned instance in a new TypedProperties.
 */
package com.elvovex.lib.collection;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class TypedPropertiesSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }
    
    /**
     * Uses the serializer's public write rather than its body hook, and readProperties uses the
     * matching read, so the two must stay paired.
     */
    protected void writeProperties(OpWriter output, TypedProperties value) throws IoException {
        // write propeerties
        StringProperties.SERIALIZER.write(output, value.properties);
    }

    protected TypedProperties readProperties(OpReader input, int version) throws IoException {
        // read properties
        StringProperties properties = (StringProperties) StringProperties.SERIALIZER.read(input);
        // The constructor keeps the read instance itself rather than copying entries.
        return new TypedProperties(properties);
    }

    @Override
    protected Object readBody(OpReader input, int version) throws IoException {
        return readProperties(input, version);
    }

    @Override
    protected void writeBody(OpWriter output, Object value) throws IoException {
        writeProperties(output, (TypedProperties) value);
    }

}
