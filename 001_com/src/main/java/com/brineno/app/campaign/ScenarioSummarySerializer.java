package com.brineno.app.campaign;

import com.brineno.app.map.GameDate;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.image.Picture;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.io.stream.SerialInput;
import com.elvovex.lib.io.stream.SerialOutput;

/**
 * The serializer for scenario summaries.
 * 
 * Version 1: initial version
 * Version 2: added featured flag
 * 
 */
final class ScenarioSummarySerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 2;
	}
	
	protected void writeSummary(SerialOutput output, ScenarioSummary object) throws IoException {
		// creator/owner/name/description/icon
		Octet.serializer.writeNullable(output, object.creator);
		GearConfig.SERIALIZER.writeNullable(output, object.owner);
		output.writeString(object.name);
		output.writeString(object.description);
		Picture.SERIALIZER.writeNullable(output, object.icon);
		
		// featured from version 2 on
		output.markVersion(2);
		output.writeBoolean(object.featured);
		
		// gamedate
		output.markVersion(1);
		GameDate.SERIALIZER.writeNullable(output, object.map);

		// number of things
		output.writeInt(object.nationCount);
		output.writeInt(object.cityCount);
		output.writeInt(object.teamCount);
		output.writeInt(object.provinceCount);
	}

	protected ScenarioSummary readSummary(SerialInput input, int version) {
		ScenarioSummary object = new ScenarioSummary();
		
		// creator/owner/name/description/icon
		object.creator = (Octet) Octet.serializer.readValue(input);
		object.owner = (GearConfig) GearConfig.SERIALIZER.readValue(input);
		object.name = input.readString();
		object.description = input.readString();
		object.icon = (Picture) Picture.SERIALIZER.readValue(input);

		// read: featured flag
		if (version >= 2) {
			object.featured = input.readBoolean();
		} else {
			object.featured = false;
		}
		
		// gamedate
		object.map = (GameDate) GameDate.SERIALIZER.readValue(input);

		// number of things
		object.nationCount = input.readInt();
		object.cityCount = input.readInt();
		object.teamCount = input.readInt();
		object.provinceCount = input.readInt();
		
		return object;
	}
	
	@Override
	protected Object readData(SerialInput input, int version) {
		return this.readSummary(input, version);
	}

	@Override
	protected void writeData(SerialOutput output, Object value) throws IoException {
		this.writeSummary(output, (ScenarioSummary) value);
	}

}
