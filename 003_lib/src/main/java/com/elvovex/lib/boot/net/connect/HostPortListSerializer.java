package com.elvovex.lib.boot.net.connect;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Writes a HostPortList as its entry count followed by each entry in order.
 */
class HostPortListSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1; // version
    }

    @Override
    protected void writeBody(OpWriter w, Object o) throws IoException {
        HostPortList list = (HostPortList)o;
        w.writeInt(list.size());
        for (int i=0; i<list.size(); i++) {
            HostPort.serializer.write(w, list.get(i));
        }
    }

    @Override
    protected Object readBody(OpReader r, int version) throws IoException {
        int size = r.readInt();
        HostPortList list = new HostPortList(size);
        for (int i=0; i<size; i++) {
            list.add((HostPort)HostPort.serializer.read(r));
        }
        return list;
    }
}
