package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.codec.stream.Input;
import com.elvovex.lib.data.codec.stream.Output;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/**
 * Field order written must match the order read: target, player, city, tile.
 */
final class RaidEffectSerializer extends AbstractCodec {

    @Override
    protected int getBits() {
        // One bit is reported; readEffect ignores the bits argument.
        return 1;
    }

    @Override
    protected void writeData(Output out, Object object) throws IoException {
        writeEffect(out, (RaidEffect) object);
    }

    @Override
    protected Object readData(Input in, int bits) {
        return readEffect(in, bits);
    }

    protected void writeEffect(Output out, RaidEffect effect) throws IoException {
        // All four ids are written nullable, so an effect with missing ids still serializes.
        Octet.serializer.writeNullable(out, effect.target);
        Octet.serializer.writeNullable(out, effect.player);
        Octet.serializer.writeNullable(out, effect.city);
        Octet.serializer.writeNullable(out, effect.tile);
    }

    protected RaidEffect readEffect(Input in, int bits) {
        RaidEffect effect = new RaidEffect();
        // Reads each id back in the exact write order; changing either side alone breaks old
        // streams.
        effect.target = (Octet) Octet.serializer.readValue(in);
        effect.player = (Octet) Octet.serializer.readValue(in);
        effect.city = (Octet) Octet.serializer.readValue(in);
        effect.tile = (Octet) Octet.serializer.readValue(in);
        return effect;
    }
    
}
