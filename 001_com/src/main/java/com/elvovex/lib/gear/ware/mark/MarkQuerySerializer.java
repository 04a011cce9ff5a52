package com.elvovex.lib.gear.ware.mark;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.network.service.manager.entry.Query;
import com.elvovex.lib.gear.ware.achievement.AchievementId;
import com.elvovex.lib.core.locale.time.Timestamp;

/**
 * Wire format version 1; any new field needs a version bump and a guarded read, or older data will
 * misalign.
 */
final class MarkQuerySerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(DataWriter writer, MarkQuery query) throws IoException {
		// Base query fields go first; the read order below must match this write order exactly.
		Query.serializer.write(writer, query);
		MarkOrder.serializer.writeNullable(writer, query.order);
		writer.writeBoolean(query.ascending);
		AchievementId.serializer.writeNullable(writer, query.mark);
		writer.writeNullableLong(query.start);
		writer.writeNullableLong(query.end);
		Timestamp.serializer.writeNullable(writer, query.startTime);
		Timestamp.serializer.writeNullable(writer, query.endTime);
	}	

	/**
	 * The version argument is ignored because only version 1 exists.
	 */
	protected MarkQuery readQuery(DataReader reader, int version) {
		MarkQuery query = new MarkQuery();
		Query.serializer.read(reader, query);
		query.order = (MarkOrder)MarkOrder.serializer.readValue(reader);
		// ascending is a plain boolean, so unlike its neighbours it is never null on the wire.
		query.ascending = reader.readBoolean();
		query.mark = (AchievementId)AchievementId.serializer.readValue(reader);
		query.start = reader.readNullableLong();
		query.end = reader.readNullableLong();
		query.startTime = (Timestamp)Timestamp.serializer.readValue(reader);
		query.endTime = (Timestamp)Timestamp.serializer.readValue(reader);
		return query;
	}	

	@Override
	protected Object readData(DataReader reader, int version) {
		return readQuery(reader, version);
	}	

	@Override
	protected void writeData(DataWriter writer, Object object) throws IoException {
		write(writer, (MarkQuery)object);
	}
}
