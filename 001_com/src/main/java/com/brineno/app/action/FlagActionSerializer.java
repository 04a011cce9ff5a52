/*
 * Writes and reads a FlagAction as the player key followed by one boolean.
 */
package com.brineno.app.action;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

final class FlagActionSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    /**
     * Any change to this layout must be mirrored in read.
     */
    protected void write(OpWriter out, FlagAction action) throws IoException {
        ByteValue.SERIALIZER.write(out, action.source);
        out.writeBoolean(action.flag);
    }

    /**
     * Reads fields in the order write emits them and ignores version, so all versions share the
     * key-then-boolean layout.
     */
    protected FlagAction read(OpReader in, int version) throws IoException {
        FlagAction a = new FlagAction();
        a.source = (ByteValue)ByteValue.SERIALIZER.read(in);
        a.flag = in.readBoolean();
        return a;
    }

    @Override
    protected Object readBody(OpReader r, int version) throws IoException {
        return read(r, version);
    }

    @Override
    protected void writeBody(OpWriter w, Object o) throws IoException {
        write(w, (FlagAction)o);
    }

}
