package com.brineno.app.component;

import com.brineno.app.campaign.MapAccess;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.core.base.io.BitReader;
import com.elvovex.lib.core.base.io.BitWriter;
import java.util.ArrayList;
import java.util.List;

final class WarComponentSerializer extends AbstractPairCodec {

    @Override
    protected int getBits() {
        return 1;
    }

    /**
     * Format: the partition count, two booleans per partition, then maxSize.
     */
    protected void write(final BitWriter out, final MapAccess state, final WarComponent info) {
        out.writeInt(info.partitions.length);
        for (int i = 0; i < info.partitions.length; i++) {
            out.writeBoolean(info.partitions[i].allowsA);
            out.writeBoolean(info.partitions[i].allowsB);
        }
        out.writeInt(info.maxSize);
    }

    protected WarComponent read(final BitReader in, final MapAccess state, final int bits) {
        final WarComponent info = new WarComponent();
        // The length is not bounded. A negative value leaves the loop empty and gives an empty
        // array.
        final int length = in.readInt();
        final List<Partition> partitions = new ArrayList<Partition>();
        for (int i = 0; i < length; i++) {
            final Partition partition = new Partition();
            partition.allowsA = in.readBoolean();
            partition.allowsB = in.readBoolean();
            partitions.add(partition);
        }
        info.partitions = partitions.toArray(new Partition[partitions.size()]);
        // Does not call validate(), so maxSize is not range-checked on load.
        info.maxSize = in.readInt();
        return info;
    }

    @Override
    protected Object readPairData(final BitReader in, final Object state, final int bits) {
        return read(in, (MapAccess) state, bits);
    }

    @Override
    protected void writePairData(final BitWriter out, final Object state, final Object info) {
       write(out, (MapAccess) state, (WarComponent) info);
    }

}
