/*
 * Stores WarComponent rules as the partition count, two booleans per partition, and then maxSize,
 * and reads them in the same order. Two partitions take an int, four booleans and an int. read
 * does not call validate, so an empty partition list or an out-of-range maxSize comes back
 * unchanged.
 */
package com.brineno.app.component;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.campaign.MapAccess;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import java.util.ArrayList;
import java.util.List;

final class WarComponentSerializer extends ObjectSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void write(final OpWriter out, final MapAccess state, final WarComponent info) throws IoException {
        out.writeInt(info.partitions.length);
        for (int i = 0; i < info.partitions.length; i++) {
            out.writeBoolean(info.partitions[i].allowsA);
            out.writeBoolean(info.partitions[i].allowsB);
        }
        out.writeInt(info.maxSize);
    }

    protected WarComponent read(final OpReader in, final MapAccess state, final int bits) throws IoException {
        final WarComponent info = new WarComponent();
        // A zero or negative length runs no loop iterations and yields an empty array.
        final int length = in.readInt();
        final List<Partition> partitions = new ArrayList<Partition>();
        for (int i = 0; i < length; i++) {
            // Partitions are built directly with the package-private constructor instead of
            // create, and the flags are then assigned.
            final Partition partition = new Partition();
            partition.allowsA = in.readBoolean();
            partition.allowsB = in.readBoolean();
            partitions.add(partition);
        }
        info.partitions = partitions.toArray(new Partition[partitions.size()]);
        info.maxSize = in.readInt();
        return info;
    }

    @Override
    protected Object readValue(final OpReader in, final Object state, final int bits) throws IoException {
        // state must be a MapAccess for the cast in readValue and writeValue.
        return read(in, (MapAccess) state, bits);
    }

    @Override
    protected void writeValue(final OpWriter out, final Object state, final Object info) throws IoException {
       write(out, (MapAccess) state, (WarComponent) info);
    }

}
