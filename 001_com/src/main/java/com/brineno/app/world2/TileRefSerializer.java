package com.brineno.app.world2;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.core.util.io.Input;
import com.elvovex.lib.core.util.io.Output;

final class TileRefSerializer extends AbstractPairCodec {

    @Override
    protected int getBits() {
        // Format version 1.
        return 1;
    }

    protected void write(Output output, World pair, TileRef data) throws IoException {
    	// Only the id is stored; requires a territory to be set.
    	Octet.serializer.writeNullable(output, data.tile.getId());
    }

    protected TileRef read(Input input, World pair, int version) {
    	TileRef data= new TileRef();
    	
    	Octet placeId = (Octet) Octet.serializer.readValue(input);
    	// The territory is looked up in the paired World, so that world must already contain it.
    	data.tile = pair.findTerritory(placeId);

        return data;
    }

    @Override
    protected Object readObject(Input input, Object pair, int version) {
        return read(input, (World) pair, version);
    }

    @Override
    protected void writeObject(Output output, Object pair, Object data) throws IoException {
        write(output, (World) pair, (TileRef) data);
    }

}
