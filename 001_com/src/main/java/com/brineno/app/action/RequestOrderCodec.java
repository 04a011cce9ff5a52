package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.Input;
import com.elvovex.lib.base.io.stream.Output;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.boot.error.IoException;

final class RequestOrderCodec extends AbstractCodec {


    /**
     * Initialize.
     */
    public RequestOrderCodec() {
        super();

    }


    /**
     * Write the message.
     */
    protected void write(Output out, RequestOrder value) throws IoException {
        // The field order must match read().
        Octet.serializer.writeNullable(out, value.request);
        Octet.serializer.writeNullable(out, value.province);
        out.writeBoolean(value.verified);
        out.writeBoolean(value.forced);
    }



    /**
     * Read the message.
     */
    protected RequestOrder read(Input in, int version) {
        RequestOrder value = new RequestOrder();

        value.request = (Octet) Octet.serializer.readValue(in);
        value.province = (Octet) Octet.serializer.readValue(in);
        value.verified = in.readBoolean();
        value.forced = in.readBoolean();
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
        write(out, (RequestOrder)data);
    }

}
