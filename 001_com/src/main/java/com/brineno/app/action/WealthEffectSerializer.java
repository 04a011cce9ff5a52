package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.codec.stream.Input;
import com.elvovex.lib.data.codec.stream.Output;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/**
 * Writes target then amount; readEffect must read in the same order.
 */
final class WealthEffectSerializer extends AbstractCodec {

    @Override
    protected int getBits() {
        // One bit is reported; readEffect ignores the bits argument.
        return 1;
    }

    @Override
    protected void writeData(Output out, Object object) throws IoException {
        writeEffect(out, (WealthEffect) object);
    }

    @Override
    protected Object readData(Input in, int bits) {
        return readEffect(in, bits);
    }

    protected void writeEffect(Output out, WealthEffect effect) throws IoException {
        Octet.serializer.writeNullable(out, effect.target);
        // Amount is written as a plain int and may be negative.
        out.writeInt(effect.amount);
    }

    protected WealthEffect readEffect(Input in, int bits) {
        WealthEffect effect = new WealthEffect();
        effect.target = (Octet) Octet.serializer.readValue(in);
        effect.amount = in.readInt();
        return effect;
    }
    
}
