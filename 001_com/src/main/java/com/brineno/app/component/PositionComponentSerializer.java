/*
 * Stores a PositionComponent as two booleans, canTakeAction then canDefend, and reads them back in
 * the same order into a new instance. read does not call validate, so a stored pair of false
 * values comes back unchanged.
 */
package com.brineno.app.component;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.campaign.MapAccess;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class PositionComponentSerializer extends ObjectSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void write(final OpWriter out, final MapAccess state, final PositionComponent info) throws IoException {
        out.writeBoolean(info.canTakeAction);
        out.writeBoolean(info.canDefend);
    }

    protected PositionComponent read(final OpReader in, final MapAccess state, final int bits) throws IoException {
        final PositionComponent info = new PositionComponent();
        info.canTakeAction = in.readBoolean();
        info.canDefend = in.readBoolean();
        return info;
    }

    @Override
    protected Object readValue(final OpReader in, final Object state, final int bits) throws IoException {
        // state must be a MapAccess, and the cast in readValue and writeValue throws for any other
        // type.
        return read(in, (MapAccess) state, bits);
    }

    @Override
    protected void writeValue(final OpWriter out, final Object state, final Object info) throws IoException {
       write(out, (MapAccess) state, (PositionComponent) info);
    }

}
