/*
 * Serializes a play record with a versioned layout: key, date, nullable start time, profile,
 * nullable end time, and then offset, elapsed and length. The tag is 2, and read takes the offset
 * only from streams of version 2 or later, defaulting it to 0 otherwise, so both layouts decode.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.PlayState;

final class PlayRecordSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {return 2;}

	protected void write(OpWriter to, PlayState item) throws IoException {
		PlayLocationKey.serializer.write(to, item.key);
		CalendarTime.serializer.write(to, item.date);
		// Start and end times are boxed and may be null, so they use the nullable writer, which
		// pairs with readNullableLong on read.
		to.writeNullableLong(item.startTime);
		UserId.serializer.write(to, item.profile);
		to.writeNullableLong(item.endTime);
		// The offset is written between markVersion(2) and markVersion(1), and read expects it
		// only when the version is at least 2.
		to.markVersion(2);
		to.writeLong(item.offset);
		to.markVersion(1);
		to.writeLong(item.elapsed);
		to.writeLong(item.length);
	}

	protected PlayState read(OpReader from, int version) throws IoException {
		PlayState item = new PlayState((PlayLocationKey)PlayLocationKey.serializer.read(from));
		item.date = (CalendarTime)CalendarTime.serializer.read(from);
		item.startTime = from.readNullableLong();
		item.profile = (UserId)UserId.serializer.read(from);
		item.endTime = from.readNullableLong();
		// Example: in a version 1 stream the end time is followed directly by elapsed, so offset
		// becomes 0; a version 2 stream reads the offset first.
		if (version >= 2) {
			item.offset = from.readLong();
		} else {
			item.offset = 0;
		}
		item.elapsed = from.readLong();
		item.length = from.readLong();
		return item;
	}

	@Override
	protected Object readBody(OpReader from, int version) throws IoException {
		return read(from, version);
	}
	
	@Override
	protected void writeBody(OpWriter to, Object item) throws IoException {
		write(to, (PlayState)item);
	}

}
