/*
 * Writes and reads a RenameAction as the source key, the target key and the name text, in that
 * order.
 */
package com.brineno.app.action;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

final class RenameActionSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void write(OpWriter out, RenameAction action) throws IoException {
        ByteValue.SERIALIZER.write(out, action.source);
        ByteValue.SERIALIZER.write(out, action.target);
        // The text written is the raw name from create, not the masked form set on the player.
        out.writeString(action.text);
    }

    /**
     * Ignores version and reads the fields in the exact order write emits them, so the two methods
     * must change together.
     */
    protected RenameAction read(OpReader in, int version) throws IoException {
        RenameAction a = new RenameAction();
        a.source = (ByteValue)ByteValue.SERIALIZER.read(in);
        a.target = (ByteValue)ByteValue.SERIALIZER.read(in);
        a.text = in.readString();
        return a;
    }

    @Override
    protected Object readBody(OpReader r, int version) throws IoException {
        return read(r, version);
    }

    @Override
    protected void writeBody(OpWriter w, Object o) throws IoException {
        write(w, (RenameAction)o);
    }

}
