/*
 * Codec for AchievementId: writing hands the wrapped TimeUid to TimeUid's own codec, and reading
 * rebuilds the id around the TimeUid that codec returns. The untyped readData and writeData
 * overrides cast and forward to the typed read and write.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

final class AchievementIdSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(DataWriter writer, AchievementId achievementId) throws IoException {
		TimeUid.serializer.writeNullable(writer, achievementId.getValue());
	}

	protected AchievementId read(DataReader reader, int version) {
		return new AchievementId((TimeUid) TimeUid.serializer.readValue(reader));
	}
	
	@Override
	protected Object readData(DataReader reader, int version) {
		return read(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object bean) throws IoException {
		// A bean that is not an AchievementId fails here with a ClassCastException.
		write(writer, (AchievementId) bean);
	}
	
}
