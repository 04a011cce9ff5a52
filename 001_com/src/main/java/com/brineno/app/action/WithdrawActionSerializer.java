/*
 * Writes and reads a WithdrawAction as the player key followed by the percent level, each through
 * its type's serializer.
 */
package com.brineno.app.action;

import com.brineno.app.diplomacy.PercentLevel;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

final class WithdrawActionSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    /**
     * Keep this order in step with read, which takes the key first and the level second.
     */
    protected void write(OpWriter out, WithdrawAction action) throws IoException {
        ByteValue.SERIALIZER.write(out, action.source);
        PercentLevel.serializer.write(out, action.item);
    }

    /**
     * The version argument is not used, so every stream is read with the same two-field layout.
     */
    protected WithdrawAction read(OpReader in, int version) throws IoException {
        WithdrawAction a = new WithdrawAction();
        a.source = (ByteValue)ByteValue.SERIALIZER.read(in);
        a.item = (PercentLevel)PercentLevel.serializer.read(in);
        return a;
    }

    @Override
    protected Object readBody(OpReader r, int version) throws IoException {
        return read(r, version);
    }

    @Override
    protected void writeBody(OpWriter w, Object o) throws IoException {
        write(w, (WithdrawAction)o);
    }

}
