/*
 * Writes a MarkQuery as its PageEntry part followed by sort type, direction, mark id, the optional
 * start and end numbers and the two calendar times. It reads them back in the same order into a
 * new MarkQuery. Each field has a fixed slot, so write and readQuery must change together.
 */
package com.elvovex.lib.gear.ware.mark;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.cache.page.PageEntry;
import com.elvovex.lib.gear.ware.achievement.AchievementId;
import com.elvovex.lib.gear.ware.order.mark.store.MarkType;
import com.elvovex.lib.locale.clock.CalendarTime;

final class MarkQuerySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, MarkQuery query) throws IoException {
		PageEntry.serializer.write(writer, query);
		MarkType.SERIALIZER.write(writer, query.order);
		writer.writeBoolean(query.ascending);
		AchievementId.SERIALIZER.write(writer, query.mark);
		// start and end are boxed Longs written through nullable calls, so a missing bound comes
		// back as null after a round trip.
		writer.writeNullableLong(query.start);
		writer.writeNullableLong(query.end);
		CalendarTime.serializer.write(writer, query.startTime);
		CalendarTime.serializer.write(writer, query.endTime);
	}	

	protected MarkQuery readQuery(OpReader reader, int version) throws IoException {
		// Reading builds an empty query with the package-private constructor and then assigns the
		// fields directly.
		MarkQuery query = new MarkQuery();
		PageEntry.serializer.writeTo(reader, query);
		query.order = (MarkType)MarkType.SERIALIZER.read(reader);
		query.ascending = reader.readBoolean();
		query.mark = (AchievementId)AchievementId.SERIALIZER.read(reader);
		query.start = reader.readNullableLong();
		query.end = reader.readNullableLong();
		query.startTime = (CalendarTime)CalendarTime.serializer.read(reader);
		query.endTime = (CalendarTime)CalendarTime.serializer.read(reader);
		return query;
	}	

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readQuery(reader, version);
	}	

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (MarkQuery)object);
	}
}
