package com.brineno.app.map;

import com.brineno.app.world.World;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.base.data.stream.DataReader;
import com.elvovex.lib.base.data.stream.DataWriter;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.boot.error.IoException;

/**
 * Writes the border key and both province keys; reading needs a World to resolve the province keys
 * back to provinces.
 */
final class BorderSerializer extends AbstractPairCodec {

    @Override
    protected int getBits() {
        return 1;
    }

    protected void writeBorder(DataWriter out, World world,
            Border border) throws IoException {
        // Write order is key, tileA, tileB, and readBorder must read in the same order.
        Octet.serializer.write(out, border.key);
        Octet.serializer.write(out, border.tileA.getKey());
        Octet.serializer.write(out, border.tileB.getKey());
    }

    /**
     * The stored key is taken as is and not rebuilt from the two provinces; a province key not
     * found in the world leaves that end as whatever find() returns.
     */
    protected Border readBorder(DataReader in, World world, int reference) {
        Border border = new Border();
        border.key = (Octet) Octet.serializer.read(in);
        border.tileA = world.getTiles().find((Octet) Octet.serializer.read(in));
        border.tileB = world.getTiles().find((Octet) Octet.serializer.read(in));
        return border;
    }

    @Override
    protected Object readPairData(DataReader in, Object context, int reference) {
        return readBorder(in, (World) context, reference);
    }

    @Override
    protected void writePairData(DataWriter out, Object context, Object data) throws IoException {
        writeBorder(out, (World) context, (Border) data);
    }

}
