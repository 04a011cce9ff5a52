/*
 * Stores a TileRef as its territory's ByteValue key only, under tag 1, with the World passed as
 * pair; reading decodes the key and asks that World's getNature for the territory.
 */
package com.brineno.app.world2;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class TileRefSerializer extends ObjectSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void write(OpWriter output, World pair, TileRef data) throws IoException {
    	ByteValue.SERIALIZER.write(output, data.tile.getKey());
    }

    protected TileRef read(OpReader input, World pair, int version) throws IoException {
    	TileRef data= new TileRef();
    	
    	ByteValue placeId = (ByteValue) ByteValue.SERIALIZER.read(input);
    	// The territory comes from the World rather than the stream, so the reference resolves to
    	// whatever that World holds for the key at read time.
    	data.tile = pair.getNature(placeId);

        return data;
    }

    @Override
    protected Object readValue(OpReader input, Object pair, int version) throws IoException {
        return read(input, (World) pair, version);
    }

    @Override
    protected void writeValue(OpWriter output, Object pair, Object data) throws IoException {
        write(output, (World) pair, (TileRef) data);
    }

}
