package com.brineno.app.component;

import com.brineno.app.world.World;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.core.base.collection.ObjectList;
import com.elvovex.lib.core.base.io.BitReader;
import com.elvovex.lib.core.base.io.BitWriter;
import com.elvovex.lib.ids.Octet;

final class HostComponentSerializer extends AbstractPairCodec {

    @Override
    protected int getBits() {
        return 1;
    }

    /**
     * Format: count, then the number of entries, then one key per hosted snapshot. read() must
     * follow the same order.
     */
    protected void write(final BitWriter out, final World state, final HostComponent info) throws IoException {
        out.writeInt(info.count);
        out.writeInt(info.hosted.size());
        for (int i = 0; i < info.hosted.size(); i++) {
            Octet.serializer.write(out, ((Snapshot) info.hosted.get(i)).getKey());
        }
    }

    protected HostComponent read(final BitReader in, final World state, final int bits) {
        final HostComponent info = new HostComponent();
        info.count = in.readInt();
        final int amount = in.readInt();
        // The capacity hint is clamped to at least 0. Only the hint uses count; the loop still
        // reads all amount entries.
        info.hosted = new ObjectList(Math.max(0, Math.min(info.count, amount)));
        for (int i = 0; i < amount; i++) {
            // Keys are resolved in the given world; the capacity check in add() is not applied
            // here.
            info.hosted.add(state.getSnapshot((Octet) Octet.serializer.read(in)));
        }
        return info;
    }

    @Override
    protected Object readPairData(final BitReader in, final Object state, final int bits) {
        return read(in, (World) state, bits);
    }

    @Override
    protected void writePairData(final BitWriter out, final Object state, final Object info) throws IoException {
       write(out, (World) state, (HostComponent) info);
    }

}
