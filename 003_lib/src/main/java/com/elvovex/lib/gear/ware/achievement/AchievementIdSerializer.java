/*
 * Writes and reads an AchievementId as its wrapped Suid through Suid.serializer. The untyped
 * readBody and writeBody hooks only cast and delegate to the typed read and write.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.exception.IoException;

class AchievementIdSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, AchievementId object) throws IoException {
		Suid.serializer.write(writer, (Suid)object.getValue());
	}
	
	protected AchievementId read(OpReader reader, int version) throws IoException {
		// The version argument is not used, so the body is the bare Suid for every version.
		return new AchievementId((Suid)Suid.serializer.read(reader));
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (AchievementId)object);
	}
	
}
