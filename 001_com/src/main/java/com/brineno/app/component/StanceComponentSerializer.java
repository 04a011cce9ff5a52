package com.brineno.app.component;

import com.brineno.app.world.World;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.core.base.io.BitReader;
import com.elvovex.lib.core.base.io.BitWriter;

final class StanceComponentSerializer extends AbstractPairCodec {

    @Override
    protected int getBits() {
        return 1;
    }

    /**
     * Format: strength, defending, attacking, retreating, moveBonus, then hitChance as a byte.
     * read() must follow the same order.
     */
    protected void write(final BitWriter out, final World state, final StanceComponent info) {
        out.writeInt(info.strength);
        out.writeBoolean(info.defending);
        out.writeBoolean(info.attacking);
        out.writeBoolean(info.retreating);
        out.writeInt(info.moveBonus);
        out.writeByte(info.hitChance);
    }

    protected StanceComponent read(final BitReader in, final World state, final int bits) {
        final StanceComponent info = new StanceComponent();
        // Values are read without clamping, so the range limits enforced by the setters are not
        // applied on load.
        info.strength = in.readInt();
        info.defending = in.readBoolean();
        info.attacking = in.readBoolean();
        info.retreating = in.readBoolean();
        info.moveBonus = in.readInt();
        info.hitChance = in.readByte();
        return info;
    }

    @Override
    protected Object readPairData(final BitReader in, final Object state, final int bits) {
        return read(in, (World) state, bits);
    }

    @Override
    protected void writePairData(final BitWriter out, final Object state, final Object info) {
       write(out, (World) state, (StanceComponent) info);
    }

}
