package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.ByteReader;
import com.elvovex.lib.base.data.stream.ByteWriter;

/**
 * Codec for Quit, which has no body.
 */
class QuitCodec extends AbstractCodec {

    ////////////////
    // variables ...
    ////////////////

    final AlterCodecs owner;

    ////////////////////
    // constructors ...
    ////////////////////

    QuitCodec(AlterCodecs codecs) {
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

    protected void write(ByteWriter writer, Quit value) {

    }

    /////////
    // read
    /////////

    protected Quit read(ByteReader reader, int index) {
        // A fresh empty Quit is returned. The change codec sets its player afterwards.
        return new Quit();
    }

    ////////////////////////
    // special overrides ...
    ////////////////////////

    @Override
    protected Object readData(ByteReader reader, int index) {
        return this.read(reader, index);
    }

    @Override
    protected void writeData(ByteWriter writer, Object value) {
        this.write(writer, (Quit)value);
    }

}
