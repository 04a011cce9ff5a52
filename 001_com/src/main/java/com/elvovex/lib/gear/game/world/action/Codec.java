package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Codec that can read and write objects.
 */
public interface Codec {

    /**
     * Writes one value. Reading must consume exactly the bytes written.
     */
    void write(OpWriter writer, Object value) throws IoException;

    Object read(OpReader reader);

}
