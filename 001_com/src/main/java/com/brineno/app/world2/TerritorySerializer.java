/*
 * Writes a Territory field by field under tag 1 and reads them back in the same order, ignoring
 * the version: key, name, visible, blocked and fortified flags, population, wealth, biome and
 * resource as one-byte ordinals, then priority. Because read mirrors write exactly, adding or
 * reordering a field needs both sides changed together.
 */
package com.brineno.app.world2;

import com.brineno.app.map.TerrainFeature;
import com.brineno.app.map.TerrainType;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * A serializer for Territory objects.
 */
final class TerritorySerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }
    
    // =========================================================

    protected void write(OpWriter output, Territory data) throws IoException {
    	ByteValue.SERIALIZER.write(output, data.placeId);
        
        output.writeString(data.name);
        output.writeBoolean(data.visible);
        output.writeBoolean(data.blocked);
        output.writeBoolean(data.fortified);
        output.writeInt(data.population);
        output.writeInt(data.wealth);
        // A missing biome or resource is stored as -1, and read treats any negative byte as null,
        // so the two sides agree on absence.
        output.writeByte2((byte) (data.biome != null ? data.biome.ordinal() : -1));
        output.writeByte2((byte) (data.resource != null ? data.resource.ordinal() : -1));
        output.writeInt(data.priority);
    }

    // =========================================================
    
	protected Territory read(OpReader input, int version) throws IoException {
        Territory data = new Territory();
        
        data.placeId = (ByteValue) ByteValue.SERIALIZER.read(input);
        
        data.name = input.readString();
        data.visible = input.readBoolean();
        data.blocked = input.readBoolean();
        data.fortified = input.readBoolean();
        data.population = input.readInt();
        data.wealth = input.readInt();
        byte biome = input.readByte2();
        // A non-negative byte indexes TerrainType.getConstants(), so stored ordinals keep their
        // meaning only while that constant order stays fixed.
        data.biome = biome >= 0 ? TerrainType.getConstants()[biome] : null;
        byte resource = input.readByte2();
        data.resource = resource >= 0 ? TerrainFeature.getConstants()[resource] : null;
        data.priority = input.readInt();
        
        return data;
	}

    // =========================================================

    @Override
    protected Object readBody(OpReader input, int version) throws IoException {
        return read(input, version);
    }

    @Override
    protected void writeBody(OpWriter output, Object data) throws IoException {
        write(output, (Territory) data);
    }
	
}
