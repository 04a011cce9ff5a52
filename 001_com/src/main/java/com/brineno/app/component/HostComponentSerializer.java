/*
 * Writes a HostComponent as the stored count, the number of hosted snapshots, and then one key per
 * hosted snapshot in list order. read turns each key back into an object through the World passed
 * as state.
 */
package com.brineno.app.component;

import com.brineno.app.world.World;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class HostComponentSerializer extends ObjectSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void write(final OpWriter out, final World state, final HostComponent info) throws IoException {
        out.writeInt(info.count);
        out.writeInt(info.hosted.size());
        for (int i = 0; i < info.hosted.size(); i++) {
            ByteValue.SERIALIZER.write(out, ((Snapshot) info.hosted.get(i)).getKey());
        }
    }

    protected HostComponent read(final OpReader in, final World state, final int bits) throws IoException {
        final HostComponent info = new HostComponent();
        info.count = in.readInt();
        final int amount = in.readInt();
        // The initial capacity is the smaller of count and amount, floored at 0. Count 5 with
        // amount 2 gives 2, and a negative amount gives 0, in which case the loop below reads no
        // keys.
        info.hosted = new ObjectList(Math.max(0, Math.min(info.count, amount)));
        for (int i = 0; i < amount; i++) {
            // Every stored key is added without a capacity check, and the lookup result goes into
            // the list as returned.
            info.hosted.add(state.getPieceListByKey((ByteValue) ByteValue.SERIALIZER.read(in)));
        }
        return info;
    }

    @Override
    protected Object readValue(final OpReader in, final Object state, final int bits) throws IoException {
        // state must be a World, because readValue and writeValue cast it before delegating.
        return read(in, (World) state, bits);
    }

    @Override
    protected void writeValue(final OpWriter out, final Object state, final Object info) throws IoException {
       write(out, (World) state, (HostComponent) info);
    }

}
