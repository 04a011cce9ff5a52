/*
 * Writes and reads a Border as three ByteValues in a fixed order: the border key, then the keys of
 * tileA and tileB. Reading rebuilds the provinces by looking their keys up in the world's tile
 * list, so those provinces must already be loaded in that world before any border is read.
 */
package com.brineno.app.map;

import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

final class BorderSerializer extends ObjectSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void writeBorder(OpWriter out, World world,
            Border border) throws IoException {
        ByteValue.SERIALIZER.write(out, border.key);
        ByteValue.SERIALIZER.write(out, border.tileA.getKey());
        ByteValue.SERIALIZER.write(out, border.tileB.getKey());
    }

    protected Border readBorder(OpReader in, World world, int reference) throws IoException {
        Border border = new Border();
        border.key = (ByteValue) ByteValue.SERIALIZER.read(in);
        // The read order must match writeBorder's order; findItem resolves each stored key to the
        // province object held by the world.
        border.tileA = world.getTiles().findItem((ByteValue) ByteValue.SERIALIZER.read(in));
        border.tileB = world.getTiles().findItem((ByteValue) ByteValue.SERIALIZER.read(in));
        return border;
    }

    @Override
    protected Object readValue(OpReader in, Object context, int reference) throws IoException {
        return readBorder(in, (World) context, reference);
    }

    @Override
    protected void writeValue(OpWriter out, Object context, Object data) throws IoException {
        writeBorder(out, (World) context, (Border) data);
    }

}
