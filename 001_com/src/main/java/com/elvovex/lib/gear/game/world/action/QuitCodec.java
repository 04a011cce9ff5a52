/*
 * Codec for the empty Quit body: writing emits nothing and reading consumes nothing, returning a
 * fresh Quit whose player ChangeCodec sets after reading the trailing id.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class QuitCodec extends AbstractSerializer {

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
    // AbstractSerializer //
    ///////////////////

    @Override
    protected int getTag() {
        return 1;
    }

    ////////////
    // write ..
    ////////////

    protected void write(OpWriter writer, Quit value) {

    }

    /////////
    // read
    /////////

    protected Quit read(OpReader reader, int index) throws IoException {
        // Nothing is read here, so the bytes right after type id 3 are the player id that
        // ChangeCodec reads next.
        return new Quit();
    }

    ////////////////////////
    // special overrides ...
    ////////////////////////

    @Override
    protected Object readBody(OpReader reader, int index) throws IoException {
        return this.read(reader, index);
    }

    /**
     * Unlike the other codecs, writeBody here declares no IoException because write performs no
     * I/O.
     */
    @Override
    protected void writeBody(OpWriter writer, Object value) {
        this.write(writer, (Quit)value);
    }

}
