package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.Input;
import com.elvovex.lib.base.io.stream.Output;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.boot.error.IoException;

/**
 * The format is a single nullable key; read() and write() must stay in step.
 */
final class ProvinceTakeoverCodec extends AbstractCodec {


    /**
     * Initialize.
     */
    public ProvinceTakeoverCodec() {
        super();
    }



    /**
     * Write the message.
     */
    protected void write(Output out, ProvinceTakeover value) throws IoException {
        Octet.serializer.writeNullable(out, value.province);
    }



    /**
     * Read the message.
     */
    protected ProvinceTakeover read(Input in, int version) {
        ProvinceTakeover value = new ProvinceTakeover();

        value.province = (Octet)Octet.serializer.readValue(in);
        return value;
    }



    /**
     * Return the format version.
     */
    @Override
    protected int getBits() {
        // Only one format version exists, so read() ignores the version.
        return 1;
    }


    @Override
    protected Object readData(Input in, int version) {
        return read(in, version);
    }


    @Override
    protected void writeData(Output out, Object data) throws IoException {
        write(out, (ProvinceTakeover)data);
    }

}
