package com.brineno.app.campaign;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.image.Picture;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.io.stream.SerialInput;
import com.elvovex.lib.io.stream.SerialOutput;

/**
 * The serializer for map summaries.
 * 
 * Version 1: initial version
 * 
 */
final class MapSummarySerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * The field order must match readSummary; the size int comes last.
	 */
	protected void writeSummary(SerialOutput output, MapSummary object) throws IoException {
		// author/name/description/icon
		GearConfig.SERIALIZER.writeNullable(output, object.author);
		output.writeString(object.name);
		output.writeString(object.description);
		Picture.SERIALIZER.writeNullable(output, object.icon);
		
		// map size
		output.writeInt(object.size);
	}

	/**
	 * The version is unused because only version 1 exists.
	 */
	protected MapSummary readSummary(SerialInput input, int version) {
		MapSummary object = new MapSummary();
		
		// author/name/description/icon
		object.author = (GearConfig) GearConfig.SERIALIZER.readValue(input);
		object.name = input.readString();
		object.description = input.readString();
		object.icon = (Picture) Picture.SERIALIZER.readValue(input);

		// map size
		object.size = input.readInt();
		
		return object;
	}
	
	@Override
	protected Object readData(SerialInput input, int version) {
		return this.readSummary(input, version);
	}

	@Override
	protected void writeData(SerialOutput output, Object value) throws IoException {
		this.writeSummary(output, (MapSummary) value);
	}

}
