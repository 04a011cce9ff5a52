/*
 * Stores an AchievementName as its single string value and rebuilds it from that string; readBody
 * and writeBody only cast and delegate.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class AchievementNameSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, AchievementName object) {
		// The cast relies on the node value being a String, as the AchievementName constructor
		// sets it.
		writer.writeString((String)object.getValue());
	}
	
	protected AchievementName read(OpReader reader, int version) throws IoException {
		return new AchievementName(reader.readString());
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		write(writer, (AchievementName)object);
	}
	
}
