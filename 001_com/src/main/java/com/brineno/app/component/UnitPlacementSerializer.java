/*
 * Stores where a UnitPlacement sits: a flag and key for the tile, then the host's key. read looks
 * both up again in the World passed as state. Tile and host are handled independently, so read
 * restores whichever of them were stored.
 */
package com.brineno.app.component;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class UnitPlacementSerializer extends ObjectSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void write(final OpWriter out, final World state, final UnitPlacement pos) throws IoException {
        // The tile uses an explicit presence flag, while the host key below is passed to the
        // ByteValue serializer even when it is null.
        if (pos.tile != null) {
            out.writeBoolean(true);
            ByteValue.SERIALIZER.write(out, pos.tile.getKey());
        }
        else {
            out.writeBoolean(false);
        }
        final ByteValue host = pos.host != null ? pos.host.getKey() : null;
        ByteValue.SERIALIZER.write(out, host);
    }

    protected UnitPlacement read(final OpReader in, final World state, final int bits) throws IoException {
        final UnitPlacement pos = new UnitPlacement();
        if (in.readBoolean()) {
            // The tile is resolved through the world's tile list. When the flag is false, the tile
            // stays null.
            pos.tile = state.getTiles().findItem((ByteValue) ByteValue.SERIALIZER.read(in));
        }
        final ByteValue host = (ByteValue) ByteValue.SERIALIZER.read(in);
        // A null key means no host, and any other key is looked up in the world.
        pos.host = host != null ? state.getPieceListByKey(host) : null;
        return pos;
    }

    @Override
    protected Object readValue(final OpReader in, final Object state, final int bits) throws IoException {
        return read(in, (World) state, bits);
    }

    @Override
    protected void writeValue(final OpWriter out, final Object state, final Object pos) throws IoException {
       write(out, (World) state, (UnitPlacement) pos);
    }

}
