/*
 * Serializes any Change as an int type id, the subtype's body from its own codec, then the acting
 * player's id; reading reverses this and sets player on the decoded object, since the subtype
 * codecs never touch it.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

class ChangeCodec extends AbstractSerializer {

    ////////////////
    // variables ...
    ////////////////

    final AlterCodecs owner;

    ////////////////////
    // constructors ...
    ////////////////////

    ChangeCodec(AlterCodecs codecs) {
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

    protected void write(OpWriter writer, Change value) throws IoException {
        // The type ids here must match the cases in read: 1 send, 2 join, 3 quit, 4 kick. Example:
        // a Quit is written as the int 3, an empty body, then its player id.
        if (value instanceof Send) {
            // type = 1
            writer.writeInt(1);
            owner.sendCodec.write(writer, (Send)value);
        }
        else if (value instanceof Join) {
            // type = 2
            writer.writeInt(2);
            owner.joinCodec.write(writer, (Join)value);
        }
        else if (value instanceof Quit) {
            // type = 3
            writer.writeInt(3);
            owner.quitCodec.write(writer, (Quit)value);
        }
        else if (value instanceof Kick) {
            // type = 4
            writer.writeInt(4);
            owner.kickCodec.write(writer, (Kick)value);
        }
        else {
            // An unknown Change subclass throws before this method has written anything.
            throw new RuntimeBootException("Class not serializable: " + value);
        }

        // The player comes after the body, so read must decode the body first and only then the
        // id.
        UserId.serializer.write(writer, value.player);
    }

    /////////
    // read
    /////////

    protected Change read(OpReader reader, int index) throws IoException {
        Change change;

        int typeId = reader.readInt();
        switch (typeId) {
            case 1: change = (Change) owner.sendCodec.read(reader);
                break;

            case 2: change = (Change) owner.joinCodec.read(reader);
                break;

            case 3: change = (Change) owner.quitCodec.read(reader);
                break;

            case 4: change = (Change) owner.kickCodec.read(reader);
                break;

            // An unknown id throws without reading further, so nothing past the type id is
            // consumed.
            default: throw new RuntimeBootException("Class not implemented: " + typeId);
        }

        change.player = (UserId) UserId.serializer.read(reader);
        return change;
    }

    ////////////////////////
    // special overrides ...
    ////////////////////////

    @Override
    protected Object readBody(OpReader reader, int index) throws IoException {
        return this.read(reader, index);
    }

    /**
     * These overrides bridge the untyped AbstractSerializer hooks to the typed read and write; the
     * cast in writeBody throws ClassCastException for a non-Change value.
     */
    @Override
    protected void writeBody(OpWriter writer, Object value) throws IoException {
        this.write(writer, (Change)value);
    }

}
