/*
 * Writes a Region as its ByteValue key, name, a level label clamped for older readers, the full
 * level label, the terrain name and the coastal flag, and reads the same order back under tag 3.
 * The version passed to read decides which later fields exist: the full level label from version 2
 * and the coastal flag from version 3.
 */
package com.brineno.app.world2;

import com.brineno.app.map.TerrainFeature;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class RegionSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 3;
    }

    // =========================================================

    protected void write(OpWriter output, Region data) throws IoException {
    	ByteValue.SERIALIZER.write(output, data.placeId);
        output.writeString(data.name);
        
        // backwards compatibility with old levels
        if (data.level == null || data.level.ordinal() <= Level.LEVEL_2.ordinal()) {
            output.writeString(data.level != null ? data.level.getLabel() : null);
        } else {
            output.writeString(data.level != null ? Level.LEVEL_3.getLabel() : null);
        }
        output.writeAltValue(2);
        output.writeString(data.level != null ? data.level.getLabel() : null);
        output.writeAltValue(1);
        
        output.writeString(data.terrain != null ? data.terrain.getName() : null);
        output.writeAltValue(3);
        
        output.writeBoolean(data.coastal);
        output.writeAltValue(1);
    }

    // =========================================================

    protected Region read(OpReader input, int version) throws IoException {
        Region data = new Region();
        
        data.placeId = (ByteValue) ByteValue.SERIALIZER.read(input);
        data.name = input.readString();
        
        // load backwards compatible levels
        data.level = Level.fromLabel(input.readString());
        // From version 2 the second label replaces the legacy one; older data had only the legacy
        // label, in which Level3 is read as LEVEL_5.
        if (version >= 2) {
            data.level = Level.fromLabel(input.readString());
        } else if (data.level == Level.LEVEL_3) {
            data.level = Level.LEVEL_5;
        }
        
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
    protected Object readBody(OpReader input, int version) throws IoException {
        return read(input, version);
    }

    @Override
    protected void writeBody(OpWriter output, Object data) throws IoException {
        write(output, (Region) data);
    }
    
}
