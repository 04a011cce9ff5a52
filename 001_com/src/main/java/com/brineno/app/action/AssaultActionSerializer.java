/*
 * Writes and reads an AssaultAction: the player key, then the unit list as a count followed by
 * that many keys, with -1 standing for a null list.
 */
package com.brineno.app.action;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;

final class AssaultActionSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 2;
    }

    protected void write(OpWriter out, AssaultAction action) throws IoException {
        ByteValue.SERIALIZER.write(out, action.target);

        // units
        out.writeAltValue(2);
        if (action.units != null) {
            out.writeInt(action.units.size());
            for (int i = 0; i < action.units.size(); i++) {
                ByteValue.SERIALIZER.write(out, action.units.get(i));
            }
        } else {
            out.writeInt(-1); // -1 == null
        }

        out.writeAltValue(1);
    }

    protected AssaultAction read(OpReader in, int version) throws IoException {
        AssaultAction a = new AssaultAction();
        a.target = (ByteValue)ByteValue.SERIALIZER.read(in);
        // Streams with a version below 2 carry no unit list, so units stay null, which
        // computeStrength treats as every owned province.
        if (version >= 2) {
            int count = in.readInt();
            if (count >= 0) {
                // Only the starting capacity is capped at 16; the loop still reads all count keys,
                // so a count of 40 reads 40 keys into a list sized 16 at first.
                a.units = new ObjectList(Math.min(count, 16));
                for (int i = 0; i < count; i++) a.units.add(ByteValue.SERIALIZER.read(in));
            } else {
                a.units = null;
            }
        } else {
            a.units = null;
        }

        return a;
    }

    @Override
    protected Object readBody(OpReader r, int version) throws IoException {
        return read(r, version);
    }

    @Override
    protected void writeBody(OpWriter w, Object o) throws IoException {
        write(w, (AssaultAction)o);
    }

}
