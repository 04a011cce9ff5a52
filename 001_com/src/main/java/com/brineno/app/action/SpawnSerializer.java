/*
 * Encodes a SpawnState as two counted lists: locations through Location.serializer, then keys
 * through ByteValue.SERIALIZER. Reading expects the same order and rebuilds both lists.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.ObjectList;
import com.brineno.app.world2.Location;

final class SpawnSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void writeSpawn(OpWriter out, SpawnState spawn) throws IoException {
        out.writeInt(spawn.spawns.size());
        for (int i = 0; i < spawn.spawns.size(); i++) {
            Location.serializer.write(out, spawn.spawns.get(i));
        }
        out.writeInt(spawn.spawnIds.size());
        for (int i = 0; i < spawn.spawnIds.size(); i++) {
            ByteValue.SERIALIZER.write(out, spawn.spawnIds.get(i));
        }
    }

    protected SpawnState readSpawn(OpReader in, int bit) throws IoException {
        SpawnState spawn = new SpawnState();
        int countSpawns = in.readInt();
        spawn.spawns = new ObjectList(initialCapacity(countSpawns));
        for (int i = 0; i < countSpawns; i++) {
            spawn.spawns.add(Location.serializer.read(in));
        }
        int countSpawnIds = in.readInt();
        spawn.spawnIds = new ObjectList(initialCapacity(countSpawnIds));
        for (int i = 0; i < countSpawnIds; i++) {
            spawn.spawnIds.add(ByteValue.SERIALIZER.read(in));
        }
        return spawn;
    }

    /**
     * Rejects a negative count read from the stream and caps the starting capacity at 16; a larger
     * list still grows as items are added, so a count of 1000 starts at 16.
     */
    private static int initialCapacity(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Invalid count: " + count);
        }
        return Math.min(count, 16);
    }

    @Override
    protected Object readBody(OpReader in, int bit) throws IoException {
        return readSpawn(in, bit);
    }

    @Override
    protected void writeBody(OpWriter out, Object data) throws IoException {
        // data must be a SpawnState, or the cast throws ClassCastException.
        writeSpawn(out, (SpawnState)data);
    }
}
