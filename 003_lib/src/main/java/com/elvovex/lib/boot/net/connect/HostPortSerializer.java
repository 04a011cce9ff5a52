/*
 * Writes a HostPort as its host string followed by its port int. Reading rebuilds it through the
 * public constructor, so the derived text and URL are recomputed.
 */
package com.elvovex.lib.boot.net.connect;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class HostPortSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        // The value 1 is reported as the format version; readHostPort accepts a version but does
        // not branch on it.
        return (short)1; // version
    }

    /**
     * The write order must match the read order in readHostPort: string first, then int.
     */
    protected void writeHostPort(OpWriter w, HostPort o) {
        w.writeString(o.authority);
        w.writeInt(o.port);
    }

    protected HostPort readHostPort(OpReader r, int version) throws IoException {
        String authority = r.readString();
        int port = r.readInt();
        return new HostPort(authority, port);
    }

    @Override
    protected Object readBody(OpReader r, int version) throws IoException {
        return this.readHostPort(r, version);
    }

    @Override
    protected void writeBody(OpWriter w, Object o) {
        this.writeHostPort(w, (HostPort)o);
    }
}
