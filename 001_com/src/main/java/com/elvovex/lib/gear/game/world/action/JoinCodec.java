/*
 * Writes and reads the body of a Join: club account, value, second user id, then text. The acting
 * player is not part of this body; ChangeCodec writes it afterwards and sets it on the object read
 * here.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;

class JoinCodec extends AbstractSerializer {

    ////////////////
    // variables ...
    ////////////////

    final AlterCodecs owner;

    ////////////////////
    // constructors ...
    ////////////////////

    JoinCodec(AlterCodecs codecs) {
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

    protected void write(OpWriter writer, Join join) throws IoException {
        Account.SERIALIZER.write(writer, join.club);
        // The value goes through the connection serializer from AlterCodecs rather than the Codec
        // used for send values.
        owner.connection.write(writer, join.value);
        UserId.serializer.write(writer, join.player4);
        writer.writeString(join.text);
    }

    /////////
    // read
    /////////

    protected Join read(OpReader reader, int index) throws IoException {
        // Fields are read in exactly the order write emits them; changing either side alone
        // misaligns every later field and the trailing player id.
        Join join = new Join();

        join.club = (Account) Account.SERIALIZER.read(reader);
        join.value = owner.connection.read(reader);
        join.player4 = (UserId) UserId.serializer.read(reader);
        join.text = reader.readString();

        return join;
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
        this.write(writer, (Join)value);
    }

}
