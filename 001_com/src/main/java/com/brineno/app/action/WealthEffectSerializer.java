/*
 * Stores a WealthEffect as the target player's key, written with ByteValue.SERIALIZER, then the
 * cash amount as an int. readEffect reads them back in that order into a new effect.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

final class WealthEffectSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    @Override
    protected void writeBody(OpWriter out, Object object) throws IoException {
        // The cast throws ClassCastException if this serializer is handed any other type of
        // object.
        writeEffect(out, (WealthEffect) object);
    }

    @Override
    protected Object readBody(OpReader in, int bits) throws IoException {
        return readEffect(in, bits);
    }

    protected void writeEffect(OpWriter out, WealthEffect effect) throws IoException {
        ByteValue.SERIALIZER.write(out, effect.target);
        out.writeInt(effect.amount);
    }

    protected WealthEffect readEffect(OpReader in, int bits) throws IoException {
        WealthEffect effect = new WealthEffect();
        effect.target = (ByteValue) ByteValue.SERIALIZER.read(in);
        // A negative amount is kept as read; onNotify adds it to the target's cash.
        effect.amount = in.readInt();
        return effect;
    }
    
}
