/*
 * Writes a History as two count-prefixed lists, first its events and then its snapshots, handing
 * each element to HistoryEvent.serializer or HistorySnapshot.serializer with the world as context.
 * The reader mirrors that order and rebuilds both lists, so the world must already hold the
 * players the events refer to.
 */
package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializer for the history.
 */
final class HistorySerializer extends ObjectSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    // WRITER

    protected void writeHistory(final OpWriter out, final World world, final History history) throws IoException {
        // write events
        out.writeInt(history.events.size());
        for (int i=0; i<history.events.size(); i++) {
            HistoryEvent.serializer.write(out, world, history.events.get(i));
        }

        // write snapshots
        out.writeInt(history.snapshots.size());
        for (int s=0; s<history.snapshots.size(); s++) {
            HistorySnapshot.serializer.write(out, world, history.snapshots.get(s));
        }
    }

    // READER

    protected History readHistory(final OpReader in, final World world, final int version) throws IoException {
        final History history = new History();

        // read events
        final int eventSize = in.readInt();
        // Sized to the stored count plus 4; for example, 10 stored events give room for 14.
        history.events = new ObjectList(eventSize + 4);
        for (int i=0; i<eventSize; i++) {
            history.events.add(HistoryEvent.serializer.read(in, world));
        }

        // read snapshots
        final int snapshotSize = in.readInt();
        // Snapshots get a margin of 2 instead; a stored count of 0 still yields a usable empty
        // list.
        history.snapshots = new ObjectList(snapshotSize + 2);
        for (int s=0; s<snapshotSize; s++) {
            history.snapshots.add(HistorySnapshot.serializer.read(in, world));
        }

        // return
        return history;
    }

    @Override
    protected Object readValue(final OpReader in, final Object world, final int version) throws IoException {
        return readHistory(in, (World)world, version);
    }

    @Override
    protected void writeValue(final OpWriter out, final Object world, final Object o) throws IoException {
        writeHistory(out, (World)world, (History)o);
    }

}
