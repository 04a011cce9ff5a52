/*
 * Stores a StanceComponent as strength, the defending, attacking and retreating flags, the move
 * bonus and the hit chance, and reads them back in exactly that order. read assigns the fields
 * directly and bypasses the setters. Strength, move bonus and hit chance therefore come back as
 * stored, without clamping, and read attaches no owner.
 */
package com.brineno.app.component;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class StanceComponentSerializer extends ObjectSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void write(final OpWriter out, final World state, final StanceComponent info) throws IoException {
        out.writeInt(info.strength);
        out.writeBoolean(info.defending);
        out.writeBoolean(info.attacking);
        out.writeBoolean(info.retreating);
        out.writeInt(info.moveBonus);
        // hitChance is written with writeByte2 and read with readByte2, so both sides must use
        // this same pair.
        out.writeByte2(info.hitChance);
    }

    protected StanceComponent read(final OpReader in, final World state, final int bits) throws IoException {
        final StanceComponent info = new StanceComponent();
        info.strength = in.readInt();
        info.defending = in.readBoolean();
        info.attacking = in.readBoolean();
        info.retreating = in.readBoolean();
        info.moveBonus = in.readInt();
        info.hitChance = in.readByte2();
        return info;
    }

    @Override
    protected Object readValue(final OpReader in, final Object state, final int bits) throws IoException {
        // state must be a World for the cast to succeed.
        return read(in, (World) state, bits);
    }

    @Override
    protected void writeValue(final OpWriter out, final Object state, final Object info) throws IoException {
       write(out, (World) state, (StanceComponent) info);
    }

}
