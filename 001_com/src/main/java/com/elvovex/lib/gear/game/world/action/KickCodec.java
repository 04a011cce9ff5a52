/*
 * Encodes a Kick body as just the player5 id and decodes it into a fresh Kick whose inherited
 * player ChangeCodec fills afterwards.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

class KickCodec extends AbstractSerializer {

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
    // AbstractSerializer //
    ///////////////////

    @Override
    protected int getTag() {
        return 1;
    }

    ////////////
    // write ..
    ////////////

    protected void write(OpWriter writer, Kick kick) throws IoException {
        UserId.serializer.write(writer, kick.player5);
    }

    /////////
    // read
    /////////

    protected Kick read(OpReader reader, int index) throws IoException {
        // The inherited player stays null here until ChangeCodec.read assigns it after this body.
        Kick kick = new Kick();

        kick.player5 = (UserId) UserId.serializer.read(reader);

        return kick;
    }

    ////////////////////////
    // special overrides ...
    ////////////////////////

    @Override
    protected Object readBody(OpReader reader, int index) throws IoException {
        return this.read(reader, index);
    }

    /**
     * The cast in writeBody makes a non-Kick value fail with ClassCastException before anything is
     * written.
     */
    @Override
    protected void writeBody(OpWriter writer, Object value) throws IoException {
        this.write(writer, (Kick)value);
    }

}
