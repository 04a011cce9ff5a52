package com.brineno.app.action;

import com.elvovex.lib.base.util.stream.DataReader;
import com.elvovex.lib.base.util.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;

final class RenameActionSerializer extends AbstractCodec {

    @Override
    protected int getBits() {
        return 1;
    }

    protected void write(DataWriter out, RenameAction action) throws IoException {
        Octet.serializer.writeNullable(out, action.source);
        Octet.serializer.writeNullable(out, action.target);
        out.writeString(action.text);
    }

    protected RenameAction read(DataReader in, int version) {
        RenameAction a = new RenameAction();
        a.source = (Octet)Octet.serializer.readValue(in);
        a.target = (Octet)Octet.serializer.readValue(in);
        a.text = in.readString();
        return a;
    }

    @Override
    protected Object readData(DataReader r, int version) {
        return read(r, version);
    }

    @Override
    protected void writeData(DataWriter w, Object o) throws IoException {
        write(w, (RenameAction)o);
    }

}
