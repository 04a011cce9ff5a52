package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.ByteReader;
import com.elvovex.lib.base.data.stream.ByteWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * Encodes a Join body in this order: club, value, player4, text. Read and write must keep that
 * order.
 */
class JoinCodec extends AbstractCodec {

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
    // AbstractCodec //
    ///////////////////

    @Override
    protected int getBits() {
        return 1;
    }

    ////////////
    // write ..
    ////////////

    protected void write(ByteWriter writer, Join join) throws IoException {
        Account.SERIALIZER.write(writer, join.club);
        // The value goes through the connection context and may be null.
        owner.connection.writeNullable(writer, join.value);
        GearConfig.SERIALIZER.write(writer, join.player4);
        // Text is written last. Adding a field means changing both methods in step.
        writer.writeString(join.text);
    }

    /////////
    // read
    /////////

    protected Join read(ByteReader reader, int index) {
        Join join = new Join();

        // The fields are read back in the same order they were written.
        join.club = (Account) Account.SERIALIZER.read(reader);
        join.value = owner.connection.readValue(reader);
        join.player4 = (GearConfig) GearConfig.SERIALIZER.read(reader);
        join.text = reader.readString();

        return join;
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
        this.write(writer, (Join)value);
    }

}
