package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.base.data.stream.ByteReader;
import com.elvovex.lib.base.data.stream.ByteWriter;
import com.elvovex.lib.boot.error.IoException;

/**
 * Codec that can read and write objects.
 */
public interface Codec {

    /**
     * Writes one value. Reading must consume exactly the bytes written.
     */
    void write(ByteWriter writer, Object value) throws IoException;

    Object read(ByteReader reader);

}
