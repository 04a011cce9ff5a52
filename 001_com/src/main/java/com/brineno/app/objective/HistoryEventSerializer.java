/*
 * Converts a history event to and from a stream: the time as a long, the player as its key through
 * the ByteValue serializer, then the strength as an int. The generic readValue and writeValue
 * hooks cast their context object to World, which the reader needs to turn the stored key back
 * into a Player.
 */
package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializer for history events.
 */
final class HistoryEventSerializer extends ObjectSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    // WRITER

    protected void writeEvent(final OpWriter out, final World world, final HistoryEvent event) throws IoException {
        out.writeLong(event.time);
        // The player is stored by key, not as an object; readEvent resolves that key against the
        // world's players.
        ByteValue.SERIALIZER.write(out, event.board.getKey());
        out.writeInt(event.strength);
    }

    // READER

    protected HistoryEvent readEvent(final OpReader in, final World world, final int version) throws IoException {
        final HistoryEvent event = new HistoryEvent();

        event.time = in.readLong();
        event.board = world.getPlayerByKey((ByteValue)ByteValue.SERIALIZER.read(in));
        event.strength = in.readInt();

        return event;
    }

    @Override
    protected Object readValue(final OpReader in, final Object world, final int version) throws IoException {
        return readEvent(in, (World)world, version);
    }

    @Override
    protected void writeValue(final OpWriter out, final Object world, final Object o) throws IoException {
        writeEvent(out, (World)world, (HistoryEvent)o);
    }

}
