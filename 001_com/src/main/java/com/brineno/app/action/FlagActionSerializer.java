package com.brineno.app.action;

import com.elvovex.lib.base.util.stream.DataReader;
import com.elvovex.lib.base.util.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;

final class FlagActionSerializer extends AbstractCodec {

    @Override
    protected int getBits() {
        return 1;
    }

    protected void write(DataWriter out, FlagAction action) throws IoException {
        Octet.serializer.writeNullable(out, action.source);
        out.writeBoolean(action.flag);
    }

    protected FlagAction read(DataReader in, int version) {
        FlagAction a = new FlagAction();
        a.source = (Octet)Octet.serializer.readValue(in);
        a.flag = in.readBoolean();
        return a;
    }

    @Override
    protected Object readData(DataReader r, int version) {
        return read(r, version);
    }

    @Override
    protected void writeData(DataWriter w, Object o) throws IoException {
        write(w, (FlagAction)o);
    }

}
