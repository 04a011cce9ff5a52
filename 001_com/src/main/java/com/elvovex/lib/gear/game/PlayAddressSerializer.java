package com.elvovex.lib.gear.game;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.BinaryInput;
import com.elvovex.lib.base.data.stream.BinaryOutput;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.game.user.UserId;

final class PlayAddressSerializer extends AbstractCodec {

    @Override
    protected int getBits() {
        return 1;
    }

    protected void write(BinaryOutput to, PlayAddress item) throws IoException {
        UserId.serializer.writeNullable(to, item.user);
        PlayLocation.serializer.writeNullable(to, item.location);
    }

    /**
     * Uses the package-private constructor and fills fields directly in write order: user, then
     * location.
     */
    protected PlayAddress read(BinaryInput from, int version) {
        PlayAddress item = new PlayAddress();
        item.user = (UserId)UserId.serializer.readValue(from);
        item.location = (PlayLocation)PlayLocation.serializer.readValue(from);
        return item;
    }

    @Override
    protected Object readData(BinaryInput from, int version) {
        return read(from, version);
    }

    @Override
    protected void writeData(BinaryOutput to, Object item) throws IoException {
        write(to, (PlayAddress)item);
    }

}
