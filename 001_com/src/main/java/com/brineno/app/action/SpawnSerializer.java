package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.codec.io.DataReader;
import com.elvovex.lib.codec.io.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.util.List2;
import com.brineno.app.world2.Location;

final class SpawnSerializer extends AbstractCodec {

    @Override
    protected int getBits() {
        return 1;
    }

    /**
     * Write order is spawns count, spawns, ids count, ids; readSpawn must read them in the same
     * order.
     */
    protected void writeSpawn(DataWriter out, SpawnState spawn) throws IoException {
        out.writeInt(spawn.spawns.size());
        for (int i = 0; i < spawn.spawns.size(); i++) {
            Location.serializer.writeNullable(out, spawn.spawns.get(i));
        }
        out.writeInt(spawn.spawnIds.size());
        for (int i = 0; i < spawn.spawnIds.size(); i++) {
            Octet.serializer.writeNullable(out, spawn.spawnIds.get(i));
        }
    }

    protected SpawnState readSpawn(DataReader in, int bit) {
        SpawnState spawn = new SpawnState();
        int countSpawns = in.readInt();
        // The capacity is capped at 16 so a large count read from the stream does not preallocate
        // a huge list; a negative count is rejected.
        spawn.spawns = new List2(initialCapacity(countSpawns));
        for (int i = 0; i < countSpawns; i++) {
            spawn.spawns.add(Location.serializer.readValue(in));
        }
        int countSpawnIds = in.readInt();
        spawn.spawnIds = new List2(initialCapacity(countSpawnIds));
        for (int i = 0; i < countSpawnIds; i++) {
            spawn.spawnIds.add(Octet.serializer.readValue(in));
        }
        return spawn;
    }

    /**
     * Returns at most 16 and throws on a negative count.
     */
    private static int initialCapacity(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Invalid count: " + count);
        }
        return Math.min(count, 16);
    }

    @Override
    protected Object readData(DataReader in, int bit) {
        return readSpawn(in, bit);
    }

    @Override
    protected void writeData(DataWriter out, Object data) throws IoException {
        writeSpawn(out, (SpawnState)data);
    }
}
