package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializer for history snapshots: the time, then the rank, troop and bonus maps, each as a
 * count followed by (player id, value) pairs.
 */
final class GoalStateSerializer extends ObjectSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    // WRITER

    private void writeMap(final OpWriter out, final OrderedMap map) throws IoException {
        out.writeInt(map.size());
        for (int i = 0; i < map.size(); i++) {
            ByteValue.SERIALIZER.write(out, ((Player) map.keyAt(i)).getKey());
            out.writeInt(((Integer) map.valueAt(i)).intValue());
        }
    }

    protected void writeSnapshot(final OpWriter out, final World world, final HistorySnapshot snapshot) throws IoException {
        out.writeLong(snapshot.time);
        writeMap(out, snapshot.ranksByBoard);
        writeMap(out, snapshot.troopsByBoard);
        writeMap(out, snapshot.bonusByBoard);
    }

    // READER

    private OrderedMap readMap(final OpReader in, final World world) throws IoException {
        int size = in.readInt();
        OrderedMap map = new OrderedMap(size);
        for (int i = 0; i < size; i++) {
            Player player = world.getPlayerByKey((ByteValue) ByteValue.SERIALIZER.read(in));
            map.put(player, Integer.valueOf(in.readInt()));
        }
        return map;
    }

    protected HistorySnapshot readSnapshot(final OpReader in, final World world, final int version) throws IoException {
        HistorySnapshot snapshot = new HistorySnapshot();
        snapshot.time = in.readLong();
        snapshot.ranksByBoard = readMap(in, world);
        snapshot.troopsByBoard = readMap(in, world);
        snapshot.bonusByBoard = readMap(in, world);
        return snapshot;
    }

    @Override
    protected Object readValue(final OpReader in, final Object data, final int version) throws IoException {
        return readSnapshot(in, (World) data, version);
    }

    @Override
    protected void writeValue(final OpWriter out, final Object data, final Object value) throws IoException {
        writeSnapshot(out, (World) data, (HistorySnapshot) value);
    }
}
