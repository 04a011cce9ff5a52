/*
 * Serializes RequestOrder as the request key, then the province key, then the verified and forced
 * flags. writeBody and readBody cast and forward to the typed write and read.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

final class RequestOrderCodec extends AbstractSerializer {


    /**
     * Initialize.
     */
    public RequestOrderCodec() {
        super();

    }


    /**
     * Write the message.
     */
    protected void write(OpWriter out, RequestOrder value) throws IoException {
        ByteValue.SERIALIZER.write(out, value.request);
        ByteValue.SERIALIZER.write(out, value.province);
        // The flags follow the two keys; read must take them in the same order.
        out.writeBoolean(value.verified);
        out.writeBoolean(value.forced);
    }



    /**
     * Read the message.
     */
    protected RequestOrder read(OpReader in, int version) throws IoException {
        // Fields are set directly, so RequestOrder.create's checks do not run on decoded messages.
        RequestOrder value = new RequestOrder();

        value.request = (ByteValue) ByteValue.SERIALIZER.read(in);
        value.province = (ByteValue) ByteValue.SERIALIZER.read(in);
        value.verified = in.readBoolean();
        value.forced = in.readBoolean();
        return value;
    }



    /**
     * Return the format version.
     */
    @Override
    protected int getTag() {
        // Format 1; read does not branch on the version.
        return 1;
    }


    @Override
    protected Object readBody(OpReader in, int version) throws IoException {
        return read(in, version);
    }


    @Override
    protected void writeBody(OpWriter out, Object data) throws IoException {
        write(out, (RequestOrder)data);
    }

}
