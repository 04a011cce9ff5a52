/*
 * Writes a MarkEntry as its page-entry base followed by its own fields in declaration order, and
 * reads them back in the same order. writeBody and readBody are the untyped entry points that cast
 * and delegate to the typed methods.
 */
package com.elvovex.lib.gear.ware.order.mark.store;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.cache.page.PageEntry;
import com.elvovex.lib.gear.ware.achievement.AchievementId;

class MarkEntrySerializer extends AbstractSerializer {

	/**
	 * The field order here must match readEntry exactly, or stored entries decode into the wrong
	 * fields. Start and end times are written as nullable longs, so a missing time survives the
	 * round trip.
	 */
	protected void writeEntry(OpWriter out, MarkEntry obj) throws IoException {
		PageEntry.serializer.write(out, obj);
		MarkType.SERIALIZER.write(out, obj.type);
		out.writeBoolean(obj.flag);
		AchievementId.SERIALIZER.write(out, obj.item);
		out.writeNullableLong(obj.startTime);
		out.writeNullableLong(obj.endTime);
		CalendarTime.SERIALIZER.write(out, obj.timeKey);
		CalendarTime.SERIALIZER.write(out, obj.sizeKey);
	}
	
	/**
	 * The version argument is not consulted, so every stored version is decoded with the current
	 * field layout.
	 */
	protected MarkEntry readEntry(OpReader in, int version) throws IoException {
		MarkEntry obj = new MarkEntry();
		PageEntry.serializer.writeTo(in, obj);
		obj.type = (MarkType) MarkType.SERIALIZER.read(in);
		obj.flag = in.readBoolean();
		obj.item = (AchievementId) AchievementId.SERIALIZER.read(in);
		obj.startTime = in.readNullableLong();
		obj.endTime = in.readNullableLong();
		obj.timeKey = (CalendarTime) CalendarTime.SERIALIZER.read(in);
		obj.sizeKey = (CalendarTime) CalendarTime.SERIALIZER.read(in);
		return obj;
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) throws IoException {
		writeEntry(out, (MarkEntry) obj);
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readEntry(in, version);
	}

	@Override
	protected int getTag() {
		return 1;
	}

}
