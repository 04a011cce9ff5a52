/*
 * Encodes a Send body as its value alone, using the Codec held by AlterCodecs, which
 * AlterDispatcher supplies as the wire codec; the acting player is written separately by
 * ChangeCodec.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class SendCodec extends AbstractSerializer {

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
    // AbstractSerializer //
    ///////////////////

    @Override
    protected int getTag() {
        return 1;
    }

    ////////////
    // write ..
    ////////////

    protected void write(OpWriter writer, Send value) throws IoException {
        // The value is handed to the Codec as is, including null, so what the Codec accepts
        // decides what a Send can carry.
        owner.codec.write(writer, value.value);
    }

    /////////
    // read
    /////////

    protected Send read(OpReader reader, int index) throws IoException {
        Send send = new Send();
        // The Codec's read must consume exactly what its write produced, or the player id
        // ChangeCodec reads next is taken from the wrong bytes.
        send.value = owner.codec.read(reader);
        return send;
    }

    ////////////////////////
    // special overrides ...
    ////////////////////////

    @Override
    protected Object readBody(OpReader reader, int index) throws IoException {
        return this.read(reader, index);
    }

    @Override
    protected void writeBody(OpWriter writer, Object value) throws IoException {
        this.write(writer, (Send)value);
    }

}
