package com.brineno.app.component;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.core.base.io.BitReader;
import com.elvovex.lib.core.base.io.BitWriter;
import com.elvovex.lib.ids.Octet;

final class UnitPlacementSerializer extends AbstractPairCodec {

    @Override
    protected int getBits() {
        return 1;
    }

    /**
     * Format: a flag for whether a tile is present, then the tile key if present, then the host
     * key, which is written even when null. read() must consume the fields in the same order.
     */
    protected void write(final BitWriter out, final World state, final UnitPlacement pos) throws IoException {
        if (pos.tile != null) {
            out.writeBoolean(true);
            Octet.serializer.write(out, pos.tile.getKey());
        }
        else {
            out.writeBoolean(false);
        }
        final Octet host = pos.host != null ? pos.host.getKey() : null;
        Octet.serializer.write(out, host);
    }

    protected UnitPlacement read(final BitReader in, final World state, final int bits) {
        final UnitPlacement pos = new UnitPlacement();
        if (in.readBoolean()) {
            // Keys are resolved against the given world, so tiles and snapshots must already be
            // loaded there when this is read.
            pos.tile = state.getTiles().get((Octet) Octet.serializer.read(in));
        }
        final Octet host = (Octet) Octet.serializer.read(in);
        // This only sets the fields; it does not re-register the unit with the tile or the host
        // log.
        pos.host = host != null ? state.getSnapshot(host) : null;
        return pos;
    }

    @Override
    protected Object readPairData(final BitReader in, final Object state, final int bits) {
        return read(in, (World) state, bits);
    }

    @Override
    protected void writePairData(final BitWriter out, final Object state, final Object pos) throws IoException {
       write(out, (World) state, (UnitPlacement) pos);
    }

}
