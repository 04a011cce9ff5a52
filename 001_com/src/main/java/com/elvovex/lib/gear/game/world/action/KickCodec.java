package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.ByteReader;
import com.elvovex.lib.base.data.stream.ByteWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * Encodes a Kick body as just the kicked player config.
 */
class KickCodec extends AbstractCodec {

    ////////////////
    // variables ...
    ////////////////

    final AlterCodecs owner;

    ////////////////////
    // constructors ...
    ////////////////////

    KickCodec(AlterCodecs codecs) {
        owner = codecs;
    }

    ///////////////////
    // AbstractCodec //
    ///////////////////

    @Override
    protected int getBits() {
        return 1;
    }

    ////////////
    // write ..
    ////////////

    protected void write(ByteWriter writer, Kick kick) throws IoException {
        // Only player5 is sent. The acting player is added by the change codec.
        GearConfig.SERIALIZER.write(writer, kick.player5);
    }

    /////////
    // read
    /////////

    protected Kick read(ByteReader reader, int index) {
        Kick kick = new Kick();

        // The kicked player is restored from the single field written.
        kick.player5 = (GearConfig) GearConfig.SERIALIZER.read(reader);

        return kick;
    }

    ////////////////////////
    // special overrides ...
    ////////////////////////

    @Override
    protected Object readData(ByteReader reader, int index) {
        return this.read(reader, index);
    }

    @Override
    protected void writeData(ByteWriter writer, Object value) throws IoException {
        this.write(writer, (Kick)value);
    }

}
