package com.brineno.app.map;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.account.Player;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.codec.stream.CodecInput;
import com.elvovex.lib.core.codec.stream.CodecOutput;

/**
 * Codec for a Melody; only the player is stored, so any other Melody field comes back at its
 * default after a round trip.
 */
final class MelodySerializer extends AbstractCodec {

    @Override
    protected int getBits() {
        // Reported to AbstractCodec as the format's bit count; readMelody receives it but does not
        // use it.
        return 1;
    }

    protected void writeMelody(CodecOutput s, Melody melody) throws IoException {
        Player.SERIALIZER.write(s, melody.player);
    }

    /**
     * Must read exactly the fields writeMelody writes, in the same order.
     */
    protected Melody readMelody(CodecInput s, int bits) {
        Melody melody = new Melody();
        melody.player = (Player) Player.SERIALIZER.read(s);

        return melody;
    }

    @Override
    protected Object readData(CodecInput s, int bits) {
        return readMelody(s, bits);
    }

    @Override
    protected void writeData(CodecOutput s, Object body) throws IoException {
        writeMelody(s, (Melody) body);
    }

}
