package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.ByteReader;
import com.elvovex.lib.base.data.stream.ByteWriter;
import com.elvovex.lib.boot.error.IoException;

/**
 * Encodes a Send body by handing its value to the payload codec owned by the codec set.
 */
class SendCodec extends AbstractCodec {

    ////////////////
    // variables ...
    ////////////////

    final AlterCodecs owner;

    ////////////////////
    // constructors ...
    ////////////////////

    SendCodec(AlterCodecs codecs) {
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

    protected void write(ByteWriter writer, Send value) throws IoException {
        // The payload format is entirely up to the codec given to the dispatcher.
        owner.codec.write(writer, value.value);
    }

    /////////
    // read
    /////////

    protected Send read(ByteReader reader, int index) {
        Send send = new Send();
        // Reading must consume exactly what the payload codec wrote, or the trailing player field
        // will be misread.
        send.value = owner.codec.read(reader);
        return send;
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
        this.write(writer, (Send)value);
    }

}
