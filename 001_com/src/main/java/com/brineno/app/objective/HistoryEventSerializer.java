package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.base.data.stream.DataReader;
import com.elvovex.lib.base.data.stream.DataWriter;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.boot.error.IoException;

/**
 * Serializer for history events.
 */
final class HistoryEventSerializer extends AbstractPairCodec {

    @Override
    protected int getBits() {
        return 1;
    }

    // WRITER

    protected void writeEvent(final DataWriter out, final World world, final HistoryEvent event) throws IoException {
        // The field order (time, player id, strength) must match readEvent.
        out.writeLong(event.time);
        // The board must not be null here, because its id is read before it is written.
        Octet.serializer.writeNullable(out, event.board.getId());
        out.writeInt(event.strength);
    }

    // READER

    protected HistoryEvent readEvent(final DataReader in, final World world, final int version) {
        final HistoryEvent event = new HistoryEvent();

        event.time = in.readLong();
        // The id is turned back into a player through the world, so the player must exist in that
        // world when loading.
        event.board = world.getPlayer((Octet)Octet.serializer.readValue(in));
        event.strength = in.readInt();

        return event;
    }

    @Override
    protected Object readPairData(final DataReader in, final Object world, final int version) {
        return readEvent(in, (World)world, version);
    }

    @Override
    protected void writePairData(final DataWriter out, final Object world, final Object o) throws IoException {
        writeEvent(out, (World)world, (HistoryEvent)o);
    }

}
