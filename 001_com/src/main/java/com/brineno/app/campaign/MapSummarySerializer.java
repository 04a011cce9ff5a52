/*
 * Stores a MapSummary as author, name, description and icon, then the province count as an int.
 * readBody and writeBody cast the value and pass it through to readSummary and writeSummary.
 */
package com.brineno.app.campaign;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * The serializer for map summaries.
 * 
 * Version 1: initial version
 * 
 */
final class MapSummarySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeSummary(OpWriter output, MapSummary object) throws IoException {
		// author/name/description/icon
		UserId.serializer.write(output, object.author);
		output.writeString(object.name);
		output.writeString(object.description);
		// The icon is null here when MapSummary.create was called with iconOnly false.
		Picture2.serializer.write(output, object.icon);
		
		// map size
		output.writeInt(object.size);
	}

	/**
	 * Mirrors writeSummary field for field; the reads are positional, so the size int must stay
	 * last in both methods, or every later value shifts.
	 */
	protected MapSummary readSummary(OpReader input, int version) throws IoException {
		MapSummary object = new MapSummary();
		
		// author/name/description/icon
		object.author = (UserId) UserId.serializer.read(input);
		object.name = input.readString();
		object.description = input.readString();
		object.icon = (Picture2) Picture2.serializer.read(input);

		// map size
		object.size = input.readInt();
		
		return object;
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return this.readSummary(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object value) throws IoException {
		this.writeSummary(output, (MapSummary) value);
	}

}
