/*
 * Serializes a ProvinceTakeover as its single province key, with format tag 1; read ignores the
 * version it receives.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

final class ProvinceTakeoverCodec extends AbstractSerializer {


    /**
     * Initialize.
     */
    public ProvinceTakeoverCodec() {
        super();
    }



    /**
     * Write the message.
     */
    protected void write(OpWriter out, ProvinceTakeover value) throws IoException {
        // The province key is the only field; every other value is computed from the world when
        // the message is notified.
        ByteValue.SERIALIZER.write(out, value.province);
    }



    /**
     * Read the message.
     */
    protected ProvinceTakeover read(OpReader in, int version) throws IoException {
        ProvinceTakeover value = new ProvinceTakeover();

        value.province = (ByteValue)ByteValue.SERIALIZER.read(in);
        return value;
    }



    /**
     * Return the format version.
     */
    @Override
    protected int getTag() {
        // Only one format exists, so read has no version branches.
        return 1;
    }


    @Override
    protected Object readBody(OpReader in, int version) throws IoException {
        return read(in, version);
    }


    @Override
    protected void writeBody(OpWriter out, Object data) throws IoException {
        write(out, (ProvinceTakeover)data);
    }

}
