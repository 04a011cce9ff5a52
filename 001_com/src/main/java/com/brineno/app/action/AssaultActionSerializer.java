package com.brineno.app.action;

import com.elvovex.lib.base.util.stream.DataReader;
import com.elvovex.lib.base.util.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.List2;

final class AssaultActionSerializer extends AbstractCodec {

    @Override
    protected int getBits() {
        return 2;
    }

    protected void write(DataWriter out, AssaultAction action) throws IoException {
        Octet.serializer.writeNullable(out, action.target);

        // units
        out.writeByte(2);
        if (action.units != null) {
            out.writeInt(action.units.size());
            for (int i = 0; i < action.units.size(); i++) {
                Octet.serializer.writeNullable(out, action.units.get(i));
            }
        } else {
            out.writeInt(-1); // -1 == null
        }

        out.writeByte(1);
    }

    protected AssaultAction read(DataReader in, int version) {
        AssaultAction a = new AssaultAction();
        a.target = (Octet)Octet.serializer.readValue(in);
        if (version >= 2) {
            int count = in.readInt();
            if (count >= 0) {
                a.units = new List2(Math.min(count, 16));
                for (int i = 0; i < count; i++) a.units.add(Octet.serializer.readValue(in));
            } else {
                a.units = null;
            }
        } else {
            a.units = null;
        }

        return a;
    }

    @Override
    protected Object readData(DataReader r, int version) {
        return read(r, version);
    }

    @Override
    protected void writeData(DataWriter w, Object o) throws IoException {
        write(w, (AssaultAction)o);
    }

}
