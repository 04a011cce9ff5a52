package com.brineno.app.world2;

import com.brineno.app.map.TerrainFeature;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.util.io.Input;
import com.elvovex.lib.core.util.io.Output;

/**
 * The format has version 3: version 2 added the exact level and version 3 added the coastal flag.
 */
final class RegionSerializer extends AbstractCodec {

    @Override
    protected int getBits() {
        return 3;
    }

    // =========================================================

    protected void write(Output output, Region data) throws IoException {
    	// Fields must be written in exactly the order read() consumes them.
    	Octet.serializer.writeNullable(output, data.placeId);
        output.writeString(data.name);
        
        // backwards compatibility with old levels
        if (data.level.ordinal() <= Level.LEVEL_2.ordinal()) {
            // The first label stays readable for older readers: any level above LEVEL_2 is written
            // as LEVEL_3.
            output.writeString(data.level != null ? data.level.getLabel() : null);
        } else {
            output.writeString(data.level != null ? Level.LEVEL_3.getLabel() : null);
        }
        output.tag(2);
        // The exact level follows; only readers at version 2 or later use it.
        output.writeString(data.level != null ? data.level.getLabel() : null);
        output.tag(1);
        
        output.writeString(data.terrain != null ? data.terrain.getName() : null);
        output.tag(3);
        
        // Since version 3. Older data has no flag and is read as false.
        output.writeBoolean(data.coastal);
        output.tag(1);
    }

    // =========================================================

    protected Region read(Input input, int version) {
        Region data = new Region();
        
        data.placeId = (Octet) Octet.serializer.readValue(input);
        data.name = input.readString();
        
        // load backwards compatible levels
        data.level = Level.fromLabel(input.readString());
        if (version >= 2) {
            // Overrides the capped label with the exact one.
            data.level = Level.fromLabel(input.readString());
        } else if (data.level == Level.LEVEL_3) {
            // Pre-version-2 data stored LEVEL_3 for the top levels, so it is promoted to LEVEL_5.
            data.level = Level.LEVEL_5;
        }
        
        // A terrain name that is unknown or null is resolved by fromName.
        data.terrain = TerrainFeature.fromName(input.readString());
        
        if (version >= 3) {
            data.coastal = input.readBoolean();
        } else {
            data.coastal = false;
        }

        return data;
    }

    // =========================================================

    @Override
    protected Object readObject(Input input, int version) {
        return read(input, version);
    }

    @Override
    protected void writeObject(Output output, Object data) throws IoException {
        write(output, (Region) data);
    }
    
}
