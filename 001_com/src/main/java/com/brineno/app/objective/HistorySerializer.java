package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.base.data.stream.DataReader;
import com.elvovex.lib.base.data.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;

/**
 * Serializer for the history.
 */
final class HistorySerializer extends AbstractPairCodec {

    @Override
    protected int getBits() {
        return 1;
    }

    // WRITER

    protected void writeHistory(final DataWriter out, final World world, final History history) throws IoException {
        // write events
        out.writeInt(history.events.size());
        // Written as a count followed by the entries; readHistory reads them back in the same
        // order.
        for (int i=0; i<history.events.size(); i++) {
            HistoryEvent.serializer.writePair(out, world, history.events.get(i));
        }

        // write snapshots
        out.writeInt(history.snapshots.size());
        for (int s=0; s<history.snapshots.size(); s++) {
            HistorySnapshot.serializer.writePair(out, world, history.snapshots.get(s));
        }
    }

    // READER

    protected History readHistory(final DataReader in, final World world, final int version) {
        final History history = new History();

        // read events
        final int eventSize = in.readInt();
        // The spare capacity leaves room for events added after loading.
        history.events = new List2(eventSize + 4);
        for (int i=0; i<eventSize; i++) {
            history.events.add(HistoryEvent.serializer.readPair(in, world));
        }

        // read snapshots
        final int snapshotSize = in.readInt();
        history.snapshots = new List2(snapshotSize + 2);
        for (int s=0; s<snapshotSize; s++) {
            history.snapshots.add(HistorySnapshot.serializer.readPair(in, world));
        }

        // return
        return history;
    }

    @Override
    protected Object readPairData(final DataReader in, final Object world, final int version) {
        // The version is passed on but neither read method uses it yet.
        return readHistory(in, (World)world, version);
    }

    @Override
    protected void writePairData(final DataWriter out, final Object world, final Object o) throws IoException {
        writeHistory(out, (World)world, (History)o);
    }

}
