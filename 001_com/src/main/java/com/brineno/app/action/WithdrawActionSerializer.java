package com.brineno.app.action;

import com.brineno.app.diplomacy.PercentLevel;
import com.elvovex.lib.base.util.stream.DataReader;
import com.elvovex.lib.base.util.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;

final class WithdrawActionSerializer extends AbstractCodec {

    @Override
    protected int getBits() {
        return 1;
    }

    protected void write(DataWriter out, WithdrawAction action) throws IoException {
        Octet.serializer.writeNullable(out, action.source);
        PercentLevel.serializer.writeNullable(out, action.item);
    }

    protected WithdrawAction read(DataReader in, int version) {
        WithdrawAction a = new WithdrawAction();
        a.source = (Octet)Octet.serializer.readValue(in);
        a.item = (PercentLevel)PercentLevel.serializer.readValue(in);
        return a;
    }

    @Override
    protected Object readData(DataReader r, int version) {
        return read(r, version);
    }

    @Override
    protected void writeData(DataWriter w, Object o) throws IoException {
        write(w, (WithdrawAction)o);
    }

}
