package com.brineno.app.diplomacy;

import com.brineno.app.campaign.MapAccess;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.core.codec.stream.CodecReader;
import com.elvovex.lib.core.codec.stream.CodecWriter;
import com.elvovex.lib.ids.Octet;

/**
 * Single pass: armies are resolved by key during the read, so the referenced entries must already
 * be in the map.
 */
final class CitySerializer extends AbstractPairCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Field order is key, name, title, region, size, then the army count followed by its keys;
	 * readCity must match.
	 */
	protected void writeCity(CodecWriter writer, MapAccess map, Province province) throws IoException {
		// key
		Octet.serializer.writeNullable(writer, province.key);
		// strings
		writer.writeString(province.name);
		writer.writeString(province.title);
		writer.writeString(province.region);
		
		// size
		writer.writeInt(province.size);
		
		// other references
		writer.writeInt(province.armies.length);
		for (int i=0; i<province.armies.length; i++) {
			// Each army must be non-null here, because its key is fetched directly.
			Octet.serializer.writeNullable(writer, province.armies[i].getKey());
		}
	}
	
	protected Province readCity(CodecReader reader, MapAccess map, int bits) {
		Province province = new Province();
		province.key = (Octet)Octet.serializer.readValue(reader);
		province.name = reader.readString();
		province.title = reader.readString();
		province.region = reader.readString();
		province.size = reader.readInt();
		
		// other references
		int length = reader.readInt();
		// A negative length throws instead of reaching the array allocation.
		if (length < 0) {
			throw new BootException2("Invalid count: " + length);
		}
		province.armies = new BuildingType[length];
		for (int i=0; i<length; i++) {
			province.armies[i] = map.getRoad((Octet)Octet.serializer.readValue(reader));	
		}
		return province;
	}
	
	@Override
	protected Object readPairData(CodecReader reader, Object root, int bits) {
		return this.readCity(reader, (MapAccess)root, bits);
	}
	
	@Override
	protected void writePairData(CodecWriter writer, Object root, Object contextData) throws IoException {
		this.writeCity(writer, (MapAccess)root, (Province)contextData);
	}

}
