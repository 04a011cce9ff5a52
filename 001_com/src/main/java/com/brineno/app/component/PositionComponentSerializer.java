package com.brineno.app.component;

import com.brineno.app.campaign.MapAccess;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.core.base.io.BitReader;
import com.elvovex.lib.core.base.io.BitWriter;

final class PositionComponentSerializer extends AbstractPairCodec {

    @Override
    protected int getBits() {
        return 1;
    }

    /**
     * Format: the two booleans in field order. The state parameter is not used here.
     */
    protected void write(final BitWriter out, final MapAccess state, final PositionComponent info) {
        out.writeBoolean(info.canTakeAction);
        out.writeBoolean(info.canDefend);
    }

    /**
     * Does not call validate(), so a stream can yield a position with both flags false.
     */
    protected PositionComponent read(final BitReader in, final MapAccess state, final int bits) {
        final PositionComponent info = new PositionComponent();
        info.canTakeAction = in.readBoolean();
        info.canDefend = in.readBoolean();
        return info;
    }

    @Override
    protected Object readPairData(final BitReader in, final Object state, final int bits) {
        return read(in, (MapAccess) state, bits);
    }

    @Override
    protected void writePairData(final BitWriter out, final Object state, final Object info) {
       write(out, (MapAccess) state, (PositionComponent) info);
    }

}
