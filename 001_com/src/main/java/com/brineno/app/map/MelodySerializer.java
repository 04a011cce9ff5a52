/*
 * Serializes a Melody by passing its player to the Tune serializer in both directions. readBody
 * and writeBody are the AbstractSerializer hooks that cast to and from Melody, so a body of any
 * other type fails with a ClassCastException before anything is written.
 */
package com.brineno.app.map;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class MelodySerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        // Reported to AbstractSerializer as the format's bit count; readMelody receives it but does not
        // use it.
        return 1;
    }

    protected void writeMelody(OpWriter s, Melody melody) throws IoException {
        Tune.serializer.write(s, melody.player);
    }

    /**
     * The player is the only value in the stream, so the returned Melody is a new instance with
     * just that field filled.
     */
    protected Melody readMelody(OpReader s, int bits) throws IoException {
        Melody melody = new Melody();
        melody.player = (Tune) Tune.serializer.read(s);

        return melody;
    }

    @Override
    protected Object readBody(OpReader s, int bits) throws IoException {
        return readMelody(s, bits);
    }

    @Override
    protected void writeBody(OpWriter s, Object body) throws IoException {
        writeMelody(s, (Melody) body);
    }

}
