package com.brineno.app.world2;

import com.brineno.app.map.TerrainFeature;
import com.brineno.app.map.TerrainType;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.util.io.Input;
import com.elvovex.lib.core.util.io.Output;

/**
 * A serializer for Territory objects.
 */
final class TerritorySerializer extends AbstractCodec {

    @Override
    protected int getBits() {
        // Format version 1.
        return 1;
    }
    
    // =========================================================

    protected void write(Output output, Territory data) throws IoException {
    	// The order must match read() field for field.
    	Octet.serializer.writeNullable(output, data.placeId);
        
        output.writeString(data.name);
        output.writeBoolean(data.visible);
        output.writeBoolean(data.blocked);
        output.writeBoolean(data.fortified);
        output.writeInt(data.population);
        output.writeInt(data.wealth);
        // The ordinal is stored as a byte, and -1 stands for null; reordering TerrainType
        // constants changes how saved data decodes.
        output.writeByte((byte) (data.biome != null ? data.biome.ordinal() : -1));
        // Uses the same -1 for null encoding, with TerrainFeature ordinals.
        output.writeByte((byte) (data.resource != null ? data.resource.ordinal() : -1));
        output.writeInt(data.priority);
    }

    // =========================================================
    
	protected Territory read(Input input, int version) {
        Territory data = new Territory();
        
        // Fields are assigned directly, bypassing setPlaceId's write-once check.
        data.placeId = (Octet) Octet.serializer.readValue(input);
        
        data.name = input.readString();
        data.visible = input.readBoolean();
        data.blocked = input.readBoolean();
        data.fortified = input.readBoolean();
        data.population = input.readInt();
        data.wealth = input.readInt();
        byte biome = input.readByte();
        // Any negative byte decodes as null.
        data.biome = biome >= 0 ? TerrainType.getConstants()[biome] : null;
        byte resource = input.readByte();
        data.resource = resource >= 0 ? TerrainFeature.getConstants()[resource] : null;
        data.priority = input.readInt();
        
        return data;
	}

    // =========================================================

    @Override
    protected Object readObject(Input input, int version) {
        return read(input, version);
    }

    @Override
    protected void writeObject(Output output, Object data) throws IoException {
        write(output, (Territory) data);
    }
	
}
