/*
 * Writes and reads a RaidEffect as four ByteValue keys through ByteValue.SERIALIZER: target,
 * player, city and tile. Both sides use that same order, and nothing but position tells the values
 * apart.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

final class RaidEffectSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    @Override
    protected void writeBody(OpWriter out, Object object) throws IoException {
        writeEffect(out, (RaidEffect) object);
    }

    @Override
    protected Object readBody(OpReader in, int bits) throws IoException {
        return readEffect(in, bits);
    }

    protected void writeEffect(OpWriter out, RaidEffect effect) throws IoException {
        ByteValue.SERIALIZER.write(out, effect.target);
        // The player field holds the id taken from world.getNextTileId() when the raid was
        // created; onNotify passes it to addSnapshot.
        ByteValue.SERIALIZER.write(out, effect.player);
        ByteValue.SERIALIZER.write(out, effect.city);
        ByteValue.SERIALIZER.write(out, effect.tile);
    }

    /**
     * The bits argument is not used; every value comes from the stream.
     */
    protected RaidEffect readEffect(OpReader in, int bits) throws IoException {
        RaidEffect effect = new RaidEffect();
        effect.target = (ByteValue) ByteValue.SERIALIZER.read(in);
        effect.player = (ByteValue) ByteValue.SERIALIZER.read(in);
        effect.city = (ByteValue) ByteValue.SERIALIZER.read(in);
        effect.tile = (ByteValue) ByteValue.SERIALIZER.read(in);
        return effect;
    }
    
}
