/*
 * Saves and restores a ScenarioSummary: the identity and text fields, the featured flag, the
 * GameDate and four counts. The reader branches on the version it is given, so summaries without
 * the flag still load, with featured set to false. readBody and writeBody only cast and delegate
 * to readSummary and writeSummary.
 */
package com.brineno.app.campaign;

import com.brineno.app.map.GameDate;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * The serializer for scenario summaries.
 * 
 * Version 1: initial version
 * Version 2: added featured flag
 * 
 */
final class ScenarioSummarySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		// Returns 2, matching the newest version in the class comment.
		return 2;
	}
	
	protected void writeSummary(OpWriter output, ScenarioSummary object) throws IoException {
		// creator/owner/name/description/icon
		ByteValue.SERIALIZER.write(output, object.creator);
		UserId.serializer.write(output, object.owner);
		output.writeString(object.name);
		output.writeString(object.description);
		Picture2.serializer.write(output, object.icon);
		
		// featured from version 2 on
		output.writeAltValue(2);
		output.writeBoolean(object.featured);
		
		// gamedate
		output.writeAltValue(1);
		GameDate.SERIALIZER.write(output, object.map);

		// number of things
		output.writeInt(object.nationCount);
		output.writeInt(object.cityCount);
		output.writeInt(object.teamCount);
		output.writeInt(object.provinceCount);
	}

	/**
	 * Fields come back in the order they were written, so the four trailing ints land in
	 * nationCount, cityCount, teamCount and provinceCount only while both methods keep that order.
	 */
	protected ScenarioSummary readSummary(OpReader input, int version) throws IoException {
		ScenarioSummary object = new ScenarioSummary();
		
		// creator/owner/name/description/icon
		object.creator = (ByteValue) ByteValue.SERIALIZER.read(input);
		object.owner = (UserId) UserId.serializer.read(input);
		object.name = input.readString();
		object.description = input.readString();
		object.icon = (Picture2) Picture2.serializer.read(input);

		// read: featured flag
		if (version >= 2) {
			object.featured = input.readBoolean();
		} else {
			object.featured = false;
		}
		
		// gamedate
		object.map = (GameDate) GameDate.SERIALIZER.read(input);

		// number of things
		object.nationCount = input.readInt();
		object.cityCount = input.readInt();
		object.teamCount = input.readInt();
		object.provinceCount = input.readInt();
		
		return object;
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return this.readSummary(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object value) throws IoException {
		this.writeSummary(output, (ScenarioSummary) value);
	}

}
