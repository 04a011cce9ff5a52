/*
 * Saves and loads a Province in one pass: the key, the name, title and region strings, the size,
 * then a counted list of BuildingType keys held in its armies array. readCity reads the fields in
 * the same order writeCity writes them and resolves each stored key back to a BuildingType through
 * the MapAccess root with getInvent.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.campaign.MapAccess;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class CitySerializer extends ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeCity(OpWriter writer, MapAccess map, Province province) throws IoException {
		// key
		ByteValue.SERIALIZER.write(writer, province.key);
		// strings
		writer.writeString(province.name);
		writer.writeString(province.title);
		writer.writeString(province.region);
		
		// size
		writer.writeInt(province.size);
		
		// other references
		writer.writeInt(province.armies.length);
		for (int i=0; i<province.armies.length; i++) {
			// Only keys are stored, so the referenced BuildingType objects have to be obtainable
			// from the map when reading.
			ByteValue.SERIALIZER.write(writer, province.armies[i].getKey());
		}
	}
	
	protected Province readCity(OpReader reader, MapAccess map, int bits) throws IoException {
		Province province = new Province();
		province.key = (ByteValue)ByteValue.SERIALIZER.read(reader);
		province.name = reader.readString();
		province.title = reader.readString();
		province.region = reader.readString();
		province.size = reader.readInt();
		
		// other references
		int length = reader.readInt();
		// A negative count can only come from a damaged stream; it is rejected before the array is
		// allocated.
		if (length < 0) {
			throw new RuntimeBootException("Invalid count: " + length);
		}
		province.armies = new BuildingType[length];
		for (int i=0; i<length; i++) {
			province.armies[i] = map.getInvent((ByteValue)ByteValue.SERIALIZER.read(reader));	
		}
		return province;
	}
	
	@Override
	protected Object readValue(OpReader reader, Object root, int bits) throws IoException {
		return this.readCity(reader, (MapAccess)root, bits);
	}
	
	@Override
	protected void writeValue(OpWriter writer, Object root, Object contextData) throws IoException {
		this.writeCity(writer, (MapAccess)root, (Province)contextData);
	}

}
